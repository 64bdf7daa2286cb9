/*
 * Records per-channel outcomes, timings and error messages for each stage of a package update
 * (full and patch download, unzip, apply, verify, activate), and reports what was gathered once a
 * task chain ends. Each factory returns an EventCallback whose handlers take the Pair<Uri,
 * UpdatePackage> stored in the TaskContext under a download event class. They then reach a
 * PackageStatisticBuilder through StatisticModelStore, first by the request key and then by the
 * package channel. No handler keeps a builder reference of its own, so a start handler and a later
 * end or error handler for a stage meet only through that shared store lookup. Times come from
 * SystemClock.uptimeMillis, which counts milliseconds since boot without deep sleep, so only
 * differences between stamps are meaningful.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.pipeline.listener.EventCallback;
import com.bytedance.sdk.openadsdk.preload.pipeline.TaskContext;
import com.bytedance.sdk.openadsdk.preload.pipeline.TaskRequest;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoEngine;
import com.bytedance.sdk.openadsdk.preload.geckox.download.FullPackageDownloadEvent;
import com.bytedance.sdk.openadsdk.preload.geckox.download.PatchPackageDownloadEvent;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.StatisticModel;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.PackageStatisticBuilder;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.NetworkTypeUtils;

/**
 * Listener for statistic
 */
public class StatisticListeners {
    /**
     * Builds the full-download callback; the context is captured only so onStart can read the
     * current network type. onStart fills the identifying fields and the start stamp, and onEnd or
     * onError later closes the stage on the same channel builder.
     */
    public static EventCallback createFullDownloadListenerWithContext(final Context context) {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                // The cast is unchecked, so the input stored under FullPackageDownloadEvent must
                // really be a Uri paired with its UpdatePackage; a different type surfaces as a
                // ClassCastException where pair.second is used.
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);
                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // The URL is taken from the pair rather than from the builder, so the failure
                // record names the address this attempt used even if onStart never ran for it.
                String url = pair.first.toString();

                modelBuilder.fullDownloadSuccess = false;
                modelBuilder.fullDownloadEndTime = SystemClock.uptimeMillis();
                // Failures are appended, not overwritten: two failing calls for one channel leave
                // two records, while fullDownloadSuccess and the end stamp reflect only the latest
                // call. The throwable message may be null and is stored as is.
                modelBuilder.fullDownloadFailRecords.add(
                        new StatisticModel.PackageStatisticModel.DownloadFailRecords(
                                url, throwable.getMessage()));
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);
                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // A success stamps the end time that pairs with the start stamp from onStart; for
                // example, a start of 1000 and an end of 1750 give a download time of 750 ms.
                modelBuilder.fullDownloadSuccess = true;
                modelBuilder.fullDownloadEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStart(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);
                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.fullUrl = pair.first.toString();
                // networkType is one field shared with the patch download listener, so whichever
                // download starts last on this channel decides the recorded value.
                modelBuilder.networkType = NetworkTypeUtils.getNetworkType(context);
                modelBuilder.fullDownloadStartTime = SystemClock.uptimeMillis();
                modelBuilder.fullPackageId = pair.second.getFullPackage().getId();
                modelBuilder.channel = pair.second.getChannel();
                // TextUtils.isEmpty treats null and "" alike, so an absent access key or group
                // name leaves any value already on the builder untouched instead of clearing it.
                if (!TextUtils.isEmpty(pair.second.getAccessKey())) {
                    modelBuilder.accessKey = pair.second.getAccessKey();
                }

                if (!TextUtils.isEmpty(pair.second.getGroupName())) {
                    modelBuilder.groupName = pair.second.getGroupName();
                }
            }
        };
    }

    /**
     * Builds the patch-unzip callback. Only onError stamps patchUnzipEndTime and stores the
     * message; onEnd sets patchUnzipSuccess alone and leaves the end time as it was.
     */
    public static EventCallback createPatchUnzipListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.patchUnzipSuccess = false;
                modelBuilder.patchUnzipEndTime = SystemClock.uptimeMillis();
                modelBuilder.patchUnzipError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.patchUnzipSuccess = true;
            }
        };
    }

    /**
     * Builds the full-unzip callback, which sets fullUnzipSuccess and stamps fullUnzipEndTime on
     * both success and failure, keeping the throwable message only on failure.
     */
    public static EventCallback createFullUnzipListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                // The input here is read under PatchPackageDownloadEvent, so this callback only
                // finds a pair when the context holds one under that key.
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.fullUnzipSuccess = false;
                modelBuilder.fullUnzipEndTime = SystemClock.uptimeMillis();
                modelBuilder.fullUnzipError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.fullUnzipSuccess = true;
                modelBuilder.fullUnzipEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Builds the full-apply callback; both handlers stamp fullApplyEndTime, so that field marks
     * when the apply step finished whichever way it went.
     */
    public static EventCallback createFullApplyListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // The outcome and message are written to the fullUnzip fields, so an apply failure
                // replaces any unzip message stored for this channel.
                modelBuilder.fullUnzipSuccess = false;
                modelBuilder.fullApplyEndTime = SystemClock.uptimeMillis();
                modelBuilder.fullUnzipError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.fullUnzipSuccess = true;
                modelBuilder.fullApplyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Builds the patch-apply callback, which records the outcome and end stamp on both paths and
     * keeps the message only when the step fails.
     */
    public static EventCallback createPatchApplyListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // A later call replaces the flag, stamp and message, so only the most recent apply
                // attempt for the channel remains visible.
                modelBuilder.patchApplySuccess = false;
                modelBuilder.patchApplyEndTime = SystemClock.uptimeMillis();
                modelBuilder.patchApplyError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.patchApplySuccess = true;
                modelBuilder.patchApplyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Builds the patch-finish callback. A step error and a chain error both mark patch
     * verification as failed and stamp its end time, but they keep the message in different
     * fields; success is recorded only when the whole chain ends.
     */
    public static EventCallback createPatchFinishListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.patchVerifySuccess = false;
                modelBuilder.patchVerifyEndTime = SystemClock.uptimeMillis();
                modelBuilder.patchVerifyError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onChainError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // The chain-level failure message goes to activateError, while the verify flag and
                // stamp are still set here, so one chain failure touches both groups of fields.
                modelBuilder.patchVerifySuccess = false;
                modelBuilder.patchVerifyEndTime = SystemClock.uptimeMillis();
                modelBuilder.activateError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onChainEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // Success is decided at chain end rather than step end, so patchVerifySuccess
                // turns true only after every later step of the chain has finished.
                modelBuilder.patchVerifySuccess = true;
                modelBuilder.patchVerifyEndTime = SystemClock.uptimeMillis();
            }

            // Left empty so a single step finishing records nothing; the outcome waits for
            // onChainEnd or onChainError.
            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
            }
        };
    }

    /**
     * Builds a callback that fills only the activate fields: false with a message on error, true
     * on end, with an end stamp in both cases.
     */
    public static EventCallback createPatchFailListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.activateSuccess = false;
                modelBuilder.activateEndTime = SystemClock.uptimeMillis();
                modelBuilder.activateError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.activateSuccess = true;
                modelBuilder.activateEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Builds a callback without a context that writes only the activate fields. A step error and a
     * chain error make the same writes, so when both fire, the later one's stamp and message
     * remain.
     */
    public static EventCallback createFullDownloadListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.activateSuccess = false;
                modelBuilder.activateEndTime = SystemClock.uptimeMillis();
                modelBuilder.activateError =
                        throwable.getMessage();
            }

            // Runs when the chain as a whole fails; repeating the step-error writes means the
            // recorded end time is the moment the failure reached the chain level.
            @Override
            public <T> void onChainError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.activateSuccess = false;
                modelBuilder.activateEndTime = SystemClock.uptimeMillis();
                modelBuilder.activateError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onChainEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(FullPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // Activation is counted as successful only once the entire chain has ended, not
                // when this listener's own step ends.
                modelBuilder.activateSuccess = true;
                modelBuilder.activateEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Builds the patch-verify callback: onEnd sets success and the end stamp, and onError sets
     * failure, the end stamp and the message, all on the channel builder found through the patch
     * download input.
     */
    public static EventCallback createPatchVerifyListener() {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {

                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // These are the same fields the patch-finish callback writes, so when both
                // callbacks are registered on a chain, the last handler to run decides the stored
                // verify result.
                modelBuilder.patchVerifySuccess = false;
                modelBuilder.patchVerifyEndTime = SystemClock.uptimeMillis();
                modelBuilder.patchVerifyError =
                        throwable.getMessage();
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                modelBuilder.patchVerifySuccess = true;
                modelBuilder.patchVerifyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Reports the collected statistics when the chain ends or fails.
     */
    public static EventCallback createCheckListener(GeckoEngine geckoEngine) {
        return new EventCallback() {
            @Override
            public <T> void onChainEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                // Passes the whole per-request store entry rather than one channel's builder, so a
                // single report covers every channel gathered under this request key.
                StatisticReporter.report(geckoEngine, StatisticModelStore
                        .get(taskRequest.getKey()));
            }

            @Override
            public <T> void onChainError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                // A failing chain still reports, so the stages completed before the failure, with
                // their stamps and messages, are sent as well.
                StatisticReporter.report(geckoEngine, StatisticModelStore
                        .get(taskRequest.getKey()));
            }

            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                // A step error is not reported here; the chain end or chain error that follows
                // reports the request once.
            }
        };
    }

    /**
     * Builds the patch-download callback; the context is captured only for reading the network
     * type when a download starts.
     */
    public static EventCallback createPatchDownloadListener(final Context context) {
        return new EventCallback() {
            @Override
            public <T> void onError(TaskContext<T> taskContext, TaskRequest taskRequest,
                              Throwable throwable) {
                // The pair is read under PatchPackageDownloadEvent, so its Uri is the patch
                // address and not the full package address.
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);
                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                String url = pair.first.toString();

                // Failure records accumulate in patchDownloadFailRecords, while
                // patchDownloadSuccess and the end stamp keep only the latest call's outcome.
                modelBuilder.patchDownloadSuccess = false;
                modelBuilder.patchDownloadEndTime = SystemClock.uptimeMillis();
                modelBuilder.patchDownloadFailRecords.add(new StatisticModel
                        .PackageStatisticModel.DownloadFailRecords(
                        url, throwable.getMessage()));
            }

            @Override
            public <T> void onEnd(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // Pairs with patchDownloadStartTime from onStart; a start of 2000 and an end of
                // 2300 give a 300 ms patch download.
                modelBuilder.patchDownloadSuccess = true;
                modelBuilder.patchDownloadEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStart(TaskContext<T> taskContext, TaskRequest taskRequest) {
                Pair<Uri, UpdatePackage> pair =
                        (Pair<Uri, UpdatePackage>) taskContext
                                .getInput(PatchPackageDownloadEvent.class);

                PackageStatisticBuilder modelBuilder = StatisticModelStore.get(
                        taskRequest.getKey()).forChannel(pair.second.getChannel());
                // The patch URL is kept on the builder at start, while each failure record in
                // onError takes its own URL from the pair.
                modelBuilder.patchUrl = pair.first.toString();
                modelBuilder.networkType = NetworkTypeUtils.getNetworkType(context);
                modelBuilder.patchDownloadStartTime = SystemClock.uptimeMillis();
                // getPatch() and getFullPackage() are both dereferenced here, so the UpdatePackage
                // must carry a patch and a full package whenever this start handler runs.
                modelBuilder.patchId = pair.second.getPatch().getId();
                // fullPackageId is also set by the full download start, so both download paths
                // name the same full package for this channel.
                modelBuilder.fullPackageId = pair.second.getFullPackage().getId();
                // The channel comes from the same UpdatePackage that chose the builder, so the
                // stored value matches the channel used for the lookup.
                modelBuilder.channel = pair.second.getChannel();
            }
        };
    }
}
