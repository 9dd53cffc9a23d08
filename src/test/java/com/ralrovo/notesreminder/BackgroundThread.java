/*
 * before swaps in a single-thread executor for AsyncTask and for ArchTaskExecutor's disk work, and
 * sends main-thread work to the main looper. after puts both back and stops the thread. Because
 * one thread runs everything in submission order, a returned call means that all work queued
 * before it has finished, which settle builds on.
 */
package com.ralrovo.notesreminder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the app's AsyncTasks and Room's queries, so a test can wait for them:
 * a rule that hands that work to the thread before each test and takes it back after.
 */
public final class BackgroundThread extends ExternalResource {
    private ExecutorService thread;

    @Override
    protected void before() {
        thread = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(thread);
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable r) { thread.execute(r); }
            // Posted work runs only when the test idles the main looper, as settle does.
            @Override public void postToMainThread(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
    }

    @Override
    protected void after() {
        // A null delegate puts ArchTaskExecutor back on its default.
        ArchTaskExecutor.getInstance().setDelegate(null);
        ShadowPausedAsyncTask.overrideExecutor(null);
        thread.shutdownNow();
    }

    /** Runs the work on the thread (Room refuses the main one) and waits for it. */
    public <T> T call(Callable<T> work) {
        try {
            // A failure, or a wait longer than 10 seconds, becomes an AssertionError.
            return thread.submit(work).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the thread and runs the main looper until both are quiet. */
    public void settle() {
        for (int i = 0; i < 6; i++) {
            // Each round lets the thread finish its queue and then runs what was posted to the
            // main looper. Six rounds cover work that passes back and forth up to six times.
            call(() -> null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
