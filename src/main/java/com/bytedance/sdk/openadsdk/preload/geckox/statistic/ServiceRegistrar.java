/*
 * Attaches statistic providers to a GeckoRegistry, keyed by pipeline stage class, for the update
 * and check stages and for the download and install stages of both the full and patch chains. The
 * engine is the only input: root providers take the engine itself, and prepare providers take its
 * context. Every registration builds a new provider object, so stages that share a provider type
 * still get separate instances. Finish stages are the only places where the full and patch chains
 * use different provider types.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic;

import com.bytedance.sdk.openadsdk.preload.geckox.GeckoEngine;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoRegistry;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.CheckStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.UpdateStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.download.FullDownloadFetchStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.download.FullDownloadFinishStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.download.FullDownloadPrepareStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.download.FullDownloadSaveStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.download.FullDownloadVerifyStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.install.FullInstallFinishStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.install.FullInstallPrepareStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.full.install.FullInstallUnpackStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.download.PatchDownloadFetchStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.download.PatchDownloadFinishStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.download.PatchDownloadPrepareStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.download.PatchDownloadSaveStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.download.PatchDownloadVerifyStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.install.PatchInstallFinishStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.install.PatchInstallPrepareStage;
import com.bytedance.sdk.openadsdk.preload.geckox.pipeline.patch.install.PatchInstallUnpackStage;

public class ServiceRegistrar {

    // Registers a provider for each pipeline stage class; stages of the same
    // role in both chains share the same provider type.
    public static void registerServices(GeckoRegistry registry,
                                        GeckoEngine geckoEngine) {
        // Update and check stages both get a RootStageProvider. These are the only providers here
        // that receive the whole engine rather than just its context.
        registry.register(UpdateStage.class,
                new StatisticProviders.RootStageProvider(
                geckoEngine));
        registry.register(CheckStage.class,
                new StatisticProviders.RootStageProvider(
                geckoEngine));

        // In the full download chain, only the prepare provider needs the engine context. The
        // fetch, verify and save providers take no arguments, and the same types are reused for
        // the patch chain below.
        registry.register(FullDownloadPrepareStage.class,
                new StatisticProviders
                        .DownloadPrepareProvider(
                        geckoEngine.getContext()));
        registry.register(FullDownloadFetchStage.class,
                new StatisticProviders
                        .DownloadFetchProvider());
        registry.register(FullDownloadVerifyStage.class,
                new StatisticProviders
                        .DownloadVerifyProvider());
        registry.register(FullDownloadSaveStage.class,
                new StatisticProviders
                        .DownloadSaveProvider());
        // Finish is the only download stage whose provider type depends on the chain:
        // FullDownloadFinishProvider here, PatchDownloadFinishProvider for patch.
        registry.register(FullDownloadFinishStage.class,
                new StatisticProviders
                        .FullDownloadFinishProvider());

        // The install chain follows the download pattern: prepare takes the context, unpack uses a
        // type shared with the patch chain, and finish is specific to the chain.
        registry.register(FullInstallPrepareStage.class,
                new StatisticProviders
                        .InstallPrepareProvider(
                        geckoEngine.getContext()));
        registry.register(FullInstallUnpackStage.class,
                new StatisticProviders
                        .InstallUnpackProvider());
        registry.register(FullInstallFinishStage.class,
                new StatisticProviders
                        .FullInstallFinishProvider());

        // The patch chain repeats the full chain stage for stage. It registers fresh provider
        // instances instead of reusing the objects created above.
        registry.register(PatchDownloadPrepareStage.class,
                new StatisticProviders
                        .DownloadPrepareProvider(
                        geckoEngine.getContext()));
        registry.register(PatchDownloadFetchStage.class,
                new StatisticProviders
                        .DownloadFetchProvider());
        registry.register(PatchDownloadVerifyStage.class,
                new StatisticProviders
                        .DownloadVerifyProvider());
        registry.register(PatchDownloadSaveStage.class,
                new StatisticProviders
                        .DownloadSaveProvider());
        // This differs from the full chain's finish provider, so patch download completion is
        // handled by its own provider type.
        registry.register(PatchDownloadFinishStage.class,
                new StatisticProviders
                        .PatchDownloadFinishProvider());

        registry.register(PatchInstallPrepareStage.class,
                new StatisticProviders
                        .InstallPrepareProvider(
                        geckoEngine.getContext()));
        registry.register(PatchInstallUnpackStage.class,
                new StatisticProviders
                        .InstallUnpackProvider());
        // This is the last registration and the install counterpart of the chain-specific finish
        // split. All other patch install stages share provider types with the full install stages.
        registry.register(PatchInstallFinishStage.class,
                new StatisticProviders
                        .PatchInstallFinishProvider());
    }
}
