package app.download.bridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.d.ac;
import com.ss.android.socialbase.downloader.d.ai;
import com.ss.android.socialbase.downloader.d.ak;
import com.ss.android.socialbase.downloader.d.am;
import com.ss.android.socialbase.downloader.d.f_2;
import com.ss.android.socialbase.downloader.d.g_2;
import com.ss.android.socialbase.downloader.d.h_2;
import com.ss.android.socialbase.downloader.d.i;
import com.ss.android.socialbase.downloader.d.j;
import com.ss.android.socialbase.downloader.d.k;
import com.ss.android.socialbase.downloader.d.m;
import com.ss.android.socialbase.downloader.d.p;
import com.ss.android.socialbase.downloader.d.q;
import com.ss.android.socialbase.downloader.d.v;
import com.ss.android.socialbase.downloader.d.w;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import base.core.api.download.sdk.constant.QueueType;
import base.core.api.download.sdk.listener.ConditionCheck;
import base.core.api.download.sdk.listener.DownloadStatusListener;
import base.core.api.download.sdk.listener.ErrorListener;
import base.core.api.download.sdk.listener.HeaderSetter;
import base.core.api.download.sdk.listener.IndexedCallback;
import base.core.api.download.sdk.listener.IntArraySource;
import base.core.api.download.sdk.listener.JsonConfigHolder;
import base.core.api.download.sdk.listener.NotifyListener;
import base.core.api.download.sdk.listener.ProgressListener;
import base.core.api.download.sdk.listener.RequestInterceptor;
import base.core.api.download.sdk.listener.ServiceCallback;
import base.core.api.download.sdk.listener.StateListener;
import base.core.api.download.sdk.listener.TaskControlCallback;
import base.core.api.download.sdk.listener.TaskStateChecker;
import base.core.api.download.sdk.listener.UriResolver;
import base.core.api.download.sdk.engine.SizeProvider;
import base.core.api.download.sdk.engine.SpeedProvider;
import shared.core.api.download.sdk.exception.DownloadException;
import base.core.api.download.sdk.task.DownloadTaskInfo;
import shared.core.api.download.sdk.model.DownloadItem;
import base.core.api.download.sdk.util.QueueTypeHelper;

/**
 * Holds only static members, the converters and mainHandler, and keeps no per-instance state.
 */
public class DownloadTypeConverter {

    /**
     * Builds an m.a_2 object whose a() forwards to handle() and whose b() forwards to check(). a()
     * rethrows a checked DownloadException from handle() as an unchecked IllegalArgumentException,
     * with the original exception as the cause.
     */
    public static m toAidlCallback(TaskControlCallback callback) {
        if (callback == null) {
            return null;
        }
        return new m.a_2() {
            @Override
            public void a(DownloadItem taskInfo) {
                try {
                    callback.handle(taskInfo);
                } catch (DownloadException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public boolean b(DownloadItem downloadItem) {
                return callback.check(downloadItem);
            }

        };
    }

    /**
     * Converts nothing up front. Each getter reads the matching field of taskInfo when it is
     * called and passes it through the converter for that field, so every call builds a fresh
     * wrapper, or returns null when the field is null.
     */
    public static com.ss.android.socialbase.downloader.g.a_2 toLibraryTaskInfo(DownloadTaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        return new com.ss.android.socialbase.downloader.g.a_2.a_3() {
            @Override
            public DownloadItem a() {
                // The item is handed over unconverted, because both sides use the same
                // DownloadItem type.
                return taskInfo.item;
            }

            @Override
            public f_2 b() {
                return toLibrarySizeProvider(taskInfo.sizeProvider);
            }

            @Override
            public ac c() {
                return toNotifyWrapper(taskInfo.notifyListener);
            }

            @Override
            public ai d() {
                return toStateChecker(taskInfo.stateChecker);
            }

            @Override
            public i e() {
                return toLibraryConditionCheck(taskInfo.conditionCheck);
            }

            @Override
            public g_2 f() {
                return toLibraryErrorListener(taskInfo.errorListener);
            }

            @Override
            public w g() {
                return toLibraryRequestInterceptor(taskInfo.requestInterceptor);
            }

            @Override
            public ak h() {
                return toLibrarySpeedProvider(taskInfo.speedProvider);
            }

            @Override
            public q i() {
                return toProgressListener(taskInfo.progressListener);
            }

            @Override
            public k j() {
                return toLibraryJsonConfig(taskInfo.jsonConfig);
            }

            @Override
            public h_2 k() {
                // The uri resolver field is served through the library's h_2 interface.
                return toAidlUriResolver(taskInfo.uriResolver);
            }

            @Override
            public m l() {
                return toAidlCallback(taskInfo.controlCallback);
            }

            // Returns the number of multi-listeners in the queue whose ordinal is queueType;
            // QueueTypeHelper.fromOrdinal turns the int back into a QueueType.
            @Override
            public int a(int queueType) {
                return taskInfo.getListenerCount(QueueTypeHelper.fromOrdinal(queueType));
            }

            // Returns the index-th listener of that queue. The flag is true for every queue except
            // SUB. For example, MAIN and NOTIFICATION listeners get their events posted to the
            // main thread, while a SUB listener is called directly on the thread that raises the
            // event.
            @Override
            public j a(int queueType, int index) {
                return toLibraryListener(taskInfo.getListener(QueueTypeHelper.fromOrdinal(queueType), index),
                        queueType != QueueType.SUB.ordinal());
            }

            // Uses the same queue rule for the single listener kept per queue in singleListeners;
            // a queue without one converts to null.
            @Override
            public j b(int queueType) {
                return toLibraryListener(taskInfo.singleListeners.get(QueueTypeHelper.fromOrdinal(queueType)),
                        queueType != QueueType.SUB.ordinal());
            }
        };
    }

    /**
     * Wraps a DownloadStatusListener as a j.a_2. With isMain true, each event becomes a
     * *DispatchRunnable posted to mainHandler, so this method returns at once and the listener
     * runs later on the main looper, in posting order. With isMain false, the listener runs
     * synchronously on the calling thread. a() reports the wrapped listener's hashCode, and
     * setListeners uses that value as its SparseArray key.
     */
    public static com.ss.android.socialbase.downloader.d.j toLibraryListener(final DownloadStatusListener statusListener,
            final boolean isMain) {
        if (statusListener == null) {
            return null;
        }
        return new j.a_2() {
            @Override
            public int a() {
                return statusListener.hashCode();
            }

            @Override
            public void b(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new PauseDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onPause(downloadItem);
                }
            }

            @Override
            public void c(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new ResumeDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onResume(downloadItem);
                }
            }

            @Override
            public void d(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new ProgressDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onProgress(downloadItem);
                }
            }

            @Override
            public void e(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new SuccessDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onSuccess(downloadItem);
                }

            }

            @Override
            public void f(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new FinishDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onFinish(downloadItem);
                }

            }

            @Override
            public void g(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new WaitingDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onWaiting(downloadItem);
                }
            }

            @Override
            public void h(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new RetryDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onRetry(downloadItem);
                }
            }

            // Only StateListener has the user-state callback, so for any other listener this event
            // is dropped silently. The instanceof check runs before posting, which is why the cast
            // inside UserStateDispatchRunnable holds.
            @Override
            public void i(DownloadItem downloadItem) {
                if (statusListener instanceof StateListener) {
                    if (isMain) {
                        mainHandler.post(new UserStateDispatchRunnable(statusListener, downloadItem));
                    } else {
                        ((StateListener) statusListener).onUserState(downloadItem);
                    }
                }

            }

            @Override
            public void a(DownloadItem downloadItem) {
                if (isMain) {
                    mainHandler.post(new StartDispatchRunnable(statusListener, downloadItem));
                } else {
                    statusListener.onStart(downloadItem);
                }
            }

            // The three events that carry an exception map b to onError, c to onErrorCause and a
            // to onFailure. StatusListenerWrapper has to keep the same pairing in the reverse
            // direction.
            @Override
            public void b(DownloadItem downloadItem, DownloadException baseException) {
                if (isMain) {
                    mainHandler.post(new ErrorDispatchRunnable(statusListener, downloadItem, baseException));
                } else {
                    statusListener.onError(downloadItem, baseException);
                }

            }

            @Override
            public void c(DownloadItem downloadItem, DownloadException baseException) {
                if (isMain) {
                    mainHandler.post(new ErrorCauseDispatchRunnable(statusListener, downloadItem, baseException));
                } else {
                    statusListener.onErrorCause(downloadItem, baseException);
                }

            }

            @Override
            public void a(DownloadItem downloadItem, DownloadException baseException) {
                if (isMain) {
                    mainHandler.post(new FailureDispatchRunnable(statusListener, downloadItem, baseException));
                } else {
                    statusListener.onFailure(downloadItem, baseException);
                }

            }
        };
    }

    /**
     * Wraps a NotifyListener as an ac.a_2: the four-argument a() forwards notifications,
     * a(boolean) asks shouldNotify and a() returns getName(). toLibraryNotify goes the other way.
     */
    public static ac toNotifyWrapper(final NotifyListener notifyListener) {
        if (notifyListener == null) {
            return null;
        }
        return new ac.a_2() {
            @Override
            public void a(int notifyType, DownloadItem file, String url, String name) {
                notifyListener.onNotify(notifyType, file, url, name);
            }

            @Override
            public boolean a(boolean isUpdate) {
                return notifyListener.shouldNotify(isUpdate);
            }

            @Override
            public String a() {
                return notifyListener.getName();
            }
        };
    }

    /**
     * Maps shouldStart, shouldResume and shouldRetry onto a(), b() and c(). TaskStateWrapper uses
     * the same letter order in reverse, so the two must stay in step.
     */
    public static ai toStateChecker(final TaskStateChecker stateChecker) {
        if (stateChecker == null) {
            return null;
        }
        return new ai.a_2() {
            @Override
            public boolean a(DownloadItem item) {
                return stateChecker.shouldStart(item);
            }

            @Override
            public boolean b(DownloadItem item) {
                return stateChecker.shouldResume(item);
            }

            @Override
            public boolean c(DownloadItem item) {
                return stateChecker.shouldRetry(item);
            }
        };
    }

    /**
     * Passes segmentIndex and mode to getSpeed and returns its long unchanged;
     * SpeedProviderWrapper is the reverse adapter.
     */
    public static ak toLibrarySpeedProvider(final SpeedProvider speedProvider) {
        if (speedProvider == null) {
            return null;
        }
        return new ak.a_2() {
            @Override
            public long a(int segmentIndex, int mode) {
                return speedProvider.getSpeed(segmentIndex, mode);
            }
        };
    }

    public static w toLibraryRequestInterceptor(final RequestInterceptor interceptor) {
        if (interceptor == null) {
            return null;
        }
        return new w.a_2() {
            @Override
            public boolean a(v setter) {
                return ((RequestInterceptorWrapper) interceptor).intercept(toHeaderSetterAdapter(setter));
            }
        };
    }

    /**
     * Exposes a UriResolver as an h_2.a_2 whose a(url, extension) returns the Uri from resolve();
     * toLibraryUriResolver is the reverse.
     */
    public static h_2 toAidlUriResolver(final UriResolver resolver) {
        if (resolver == null) {
            return null;
        }
        return new h_2.a_2() {
            @Override
            public Uri a(String url, String extension) {
                return resolver.resolve(url, extension);
            }
        };
    }

    /**
     * Adapts a v setter to the SDK HeaderSetter through HeaderSetterWrapper; toHeaderSetter goes
     * the other way.
     */
    public static HeaderSetter toHeaderSetterAdapter(final v setter) {
        if (setter == null) {
            return null;
        }
        return new HeaderSetterWrapper(setter);
    }

    /**
     * Passes currentBytes and totalBytes through untouched and converts the p callback into a
     * ServiceCallback the listener can invoke. The listener's boolean is returned to the caller.
     */
    public static q toProgressListener(final ProgressListener progressListener) {
        if (progressListener == null) {
            return null;
        }
        return new q.a_2() {
            @Override
            public boolean a(long currentBytes, long totalBytes, p callback) {
                return progressListener.onProgress(currentBytes, totalBytes, toServiceCallbackAdapter(callback));
            }
        };
    }

    /**
     * A null p yields a null ServiceCallback, so the progress listener must accept a null third
     * argument.
     */
    public static ServiceCallback toServiceCallbackAdapter(final p serviceCallback) {
        if (serviceCallback == null) {
            return null;
        }
        return new ServiceCallbackWrapper(serviceCallback);
    }

    /**
     * Forwards item, exception and retryCount unchanged; ErrorListenerWrapper is the reverse
     * adapter.
     */
    public static g_2 toLibraryErrorListener(final ErrorListener errorListener) {
        if (errorListener == null) {
            return null;
        }
        return new g_2.a_2() {
            @Override
            public void a(DownloadItem item, DownloadException exception, int retryCount) {
                errorListener.onError(item, exception, retryCount);
            }
        };
    }

    /**
     * a(json) parses the string and hands the JSONObject to updateConfig. Null or empty input
     * returns before parsing, and malformed JSON is printed and ignored, so in both cases no
     * update happens. b() returns int values only when the holder also implements IntArraySource,
     * and null otherwise. Both a(json) and a() cast to JsonConfigWrapper, so the holder must be
     * that type.
     */
    public static k toLibraryJsonConfig(final JsonConfigHolder config) {
        if (config == null) {
            return null;
        }
        return new k.a_2() {
            @Override
            public void a(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    ((JsonConfigWrapper) config).updateConfig(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int[] b() {
                return config instanceof IntArraySource ? ((IntArraySource) config).getValues() : null;
            }

            @Override
            public String a() {
                return ((JsonConfigWrapper) config).getConfig();
            }
        };
    }

    /**
     * Forwards a(bytes) to calculate(bytes). SizeProviderWrapper is the reverse adapter, and it
     * returns 0 when the call fails.
     */
    public static f_2 toLibrarySizeProvider(final SizeProvider sizeProvider) {
        if (sizeProvider == null) {
            return null;
        }
        return new f_2.a_2() {
            @Override
            public int a(long bytes) {
                return sizeProvider.calculate(bytes);
            }
        };
    }

    public static i toLibraryConditionCheck(final ConditionCheck conditionCheck) {
        if (conditionCheck == null) {
            return null;
        }
        return new i.a_2() {
            @Override
            public boolean a() {
                return ((ConditionCheckWrapper) conditionCheck).check();
            }
        };
    }

    /**
     * 将A进程的DownloadTask 转换 成 B 进程的 DownloadTask。
     */
    public static DownloadTaskInfo toDownloadTask(com.ss.android.socialbase.downloader.g.a_2 taskInfo) {
        // Builds the task from taskInfo.a(), then sets each optional field to a wrapper only when
        // the getter returns non-null, so absent parts stay null. A RemoteException from any
        // getter aborts the whole conversion: the trace is printed and null is returned, and the
        // half-filled task is thrown away.
        if (taskInfo == null) {
            return null;
        }
        try {
            DownloadTaskInfo downloadTask = new DownloadTaskInfo(taskInfo.a());
            //1.config wrapper

            f_2 sizeProvider = taskInfo.b();
            downloadTask.sizeProvider = sizeProvider == null ? null : new SizeProviderWrapper(sizeProvider);

            // notifyListener, uriResolver and stateChecker go through static helpers that do their
            // own null check; the other fields are null-checked inline.
            downloadTask.notifyListener = toLibraryNotify(taskInfo.c());

            i conditionCheck = taskInfo.e();
            downloadTask.conditionCheck = conditionCheck == null ? null : new ConditionCheckWrapper(conditionCheck);


            g_2 errorListener = taskInfo.f();
            downloadTask.errorListener = errorListener == null ? null : new ErrorListenerWrapper(errorListener);

            k jsonConfig = taskInfo.j();
            downloadTask.jsonConfig = jsonConfig == null ? null : new JsonConfigWrapper(jsonConfig);

            w inteceptor = taskInfo.g();
            downloadTask.requestInterceptor = inteceptor == null ? null : new RequestInterceptorWrapper(inteceptor);

            q listener = taskInfo.i();
            downloadTask.progressListener = listener == null ? null : new ProgressListenerWrapper(listener);

            downloadTask.uriResolver = toLibraryUriResolver(taskInfo.k());


            downloadTask.stateChecker = toLibraryStateChecker(taskInfo.d());

            ak speedProvider = taskInfo.h();
            downloadTask.speedProvider = speedProvider == null ? null : new SpeedProviderWrapper(speedProvider);

            m controlCallback = taskInfo.l();
            // RemoteTaskWrapper turns a RemoteException from handle() into DownloadException 1008,
            // and one from check() into false.
            downloadTask.controlCallback = controlCallback == null ? null : new RemoteTaskWrapper(controlCallback);

            //2.callback wrappers.

            //2.1 single callback wrappers.
            j mainListener = taskInfo.b(QueueType.MAIN.ordinal());
            // Single listeners are registered under the hashCode of the j object itself, not under
            // the a() value that setListeners uses as its key.
            if (mainListener != null) {
                downloadTask.addMainListener(mainListener.hashCode(), toStatusListener(mainListener));
            }

            j subListener = taskInfo.b(QueueType.SUB.ordinal());
            if (subListener != null) {
                downloadTask.addSubListener(subListener.hashCode(), toStatusListener(subListener));
            }

            j notificationListener = taskInfo.b(QueueType.NOTIFICATION.ordinal());
            if (notificationListener != null) {
                downloadTask.addNotificationListener(notificationListener.hashCode(), toStatusListener(notificationListener));
            }

            //2.2 multi callback wrappers.
            setListeners(downloadTask, taskInfo, QueueType.MAIN);
            setListeners(downloadTask, taskInfo, QueueType.SUB);
            setListeners(downloadTask, taskInfo, QueueType.NOTIFICATION);
            // Reached only when every getter and all three setListeners calls succeeded.
            return downloadTask;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setListeners(DownloadTaskInfo downloadTask, com.ss.android.socialbase.downloader.g.a_2 taskInfo, QueueType queueType) throws RemoteException {
        final SparseArray<DownloadStatusListener> array = new SparseArray<>();
        for (int i = 0; i < taskInfo.a(queueType.ordinal()); i++) {
            com.ss.android.socialbase.downloader.d.j listener = taskInfo.a(queueType.ordinal(), i);
            if (listener != null) {
                array.put(listener.a(), toStatusListener(listener));
            }
        }
        downloadTask.addListeners(array, queueType);
    }

    /**
     * Reverse of toNotifyWrapper; it wraps an ac in NotifyWrapper.
     */
    public static NotifyListener toLibraryNotify(final ac notifyListener) {
        if (notifyListener == null) {
            return null;
        }
        return new NotifyWrapper(notifyListener);
    }

    /**
     * Reverse of toStateChecker; TaskStateWrapper answers false when a call fails.
     */
    public static TaskStateChecker toLibraryStateChecker(final ai stateChecker) {
        if (stateChecker == null) {
            return null;
        }
        return new TaskStateWrapper(stateChecker);
    }

    /**
     * Reverse of toHeaderSetterAdapter: a(List) hands the header list to setHeaders, and a() asks
     * hasHeaders().
     */
    public static v toHeaderSetter(HeaderSetter payload) {
        if (payload == null) {
            return null;
        }
        return new v.a_2() {
            @Override
            public void a(List<String> header) {
                payload.setHeaders(header);
            }

            @Override
            public boolean a() {
                return payload.hasHeaders();
            }
        };
    }

    /**
     * Forwards a(sdkErrorCode, index) to handle() with both ints unchanged; toAidlIndexed wraps
     * the other way through IndexedCallbackWrapper.
     */
    public static am toIndexedCallback(final IndexedCallback payload) {
        if (payload == null) {
            return null;
        }
        return new am.a_2() {
            @Override
            public void a(int sdkErrorCode, int index) {
                payload.handle(sdkErrorCode, index);
            }
        };
    }

    public static IndexedCallback toAidlIndexed(am payload) {
        if (payload == null) {
            return null;
        }
        return new IndexedCallbackWrapper(payload);
    }

    /**
     * Builds a p.a_2 whose a() runs call(); reverse of toServiceCallbackAdapter.
     */
    public static p toLibraryServiceCallback(final ServiceCallback serviceCallback) {
        if (serviceCallback == null) {
            return null;
        }
        return new p.a_2() {
            @Override
            public void a() {
                serviceCallback.call();
            }
        };
    }

    public static UriResolver toLibraryUriResolver(final h_2 resolver) {
        if (resolver == null) {
            return null;
        }
        return new UriResolverWrapper(resolver);
    }

    public static DownloadStatusListener toStatusListener(final j libraryListener) {
        if (libraryListener == null) {
            return null;
        }
        return new StatusListenerWrapper(libraryListener);
    }

    /**
     * A single Handler on the main looper, created when the class loads. Every event from a
     * listener converted with isMain true is posted here, so those listener calls run on the main
     * thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
