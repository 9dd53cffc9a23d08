/*
 * Runs as a service that shows and updates a custom notification for an audio recording and reacts
 * to taps on its buttons. onCreate reads the channel strings and the notification manager, which
 * getNotification and updateNotification dereference, so both must only run after it.
 * onStartCommand first interrupts any recordingThread, then branches on the intent action. With no
 * action it stores the target file and recording flag and shows or cancels the notification. The
 * other actions rebroadcast a pause, open MainActivity, or rebuild the notification and schedule a
 * RecordingTimerTask a minute later.
 */
package com.ralrovo.notesreminder.recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import android.util.Log
import android.widget.RemoteViews

import app.audio.RecordingThread
import app.audio.RecordingTimerTask

import androidx.core.app.NotificationCompat

import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainActivity

import java.util.Timer

class RecordingService : Service() {
    /**
     * Drives the notification text and ongoing flag, and is negated into the "recording" extra of
     * the toggle intent, so a tap asks for the opposite state.
     */
    private var recording: Boolean = false
    private var targetFile: String? = null
    private var channelName: String? = null
    var recordingThread: RecordingThread? = null

    val TAG = RecordingService::class.java.simpleName
    /**
     * Picks which PendingIntent the pause button fires; only the recordingAction branch sets it,
     * and nothing here clears it.
     */
    var paused: Boolean = false
    var notificationManager: NotificationManager? = null

    companion object {
        var showActivityAction = RecordingService::class.java.canonicalName + ".SHOW_ACTIVITY"
        var pauseAction = RecordingService::class.java.canonicalName + ".PAUSE_BUTTON"
        var recordingAction = RecordingService::class.java.canonicalName + ".THREAD_RECORDING"//stop/start recording

        /**
         * Shared by startForeground, notify and cancel, so all three act on the same notification.
         */
        var notificationId = 1

        fun stopService(context: Context) {
            context.stopService(Intent(context, RecordingService::class.java))
        }

        /**
         * Called by RecordingThread when its loop ends: the recording notification is no longer
         * needed.
         */
        fun finishRecording(context: Context) {
            stopService(context)
        }
    }

    private var channelId: String? = null
    private var channelDescription: String? = null


    fun getNotification(): Notification {

        // All three PendingIntents use request code 0 and the same component, but they differ by
        // action, so the system keeps them apart. FLAG_UPDATE_CURRENT refreshes the "recording"
        // extra on each rebuild.
        val recordingIntent = PendingIntent.getService(this, 0,
                Intent(this, RecordingService::class.java)
                        .setAction(recordingAction)
                        .putExtra("recording", !recording),
                PendingIntent.FLAG_UPDATE_CURRENT)


        val content = PendingIntent.getService(this, 0,
                Intent(this, RecordingService::class.java)
                        .setAction(showActivityAction),
                PendingIntent.FLAG_UPDATE_CURRENT)


        val pause = PendingIntent.getService(this, 0,
                Intent(this, RecordingService::class.java)
                        .setAction(pauseAction),
                PendingIntent.FLAG_UPDATE_CURRENT)

        val c = packageName

        val rv = RemoteViews(c, R.layout.notifictaion_recording)
        rv.setOnClickPendingIntent(R.id.status_bar_latest_event_content, content)
        // For example, with recording true and targetFile "a.wav", the text reads ".../a.wav".
        rv.setTextViewText(R.id.notification_text, if (recording) ".../$targetFile" else "Recording Saved ")
        if (paused) {
            rv.setOnClickPendingIntent(R.id.notification_pause, recordingIntent)
        } else {
            rv.setOnClickPendingIntent(R.id.notification_pause, pause)
        }

        // Runs on every build for API 26 and up; registering a channel id that already exists does
        // not create a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val nChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            nChannel.description = channelDescription
            nChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager!!.createNotificationChannel(nChannel)
        }

        // The !! holds only once onCreate has set channelId.
        val builder = NotificationCompat.Builder(this, channelId!!)

        builder.setOngoing(recording)
        builder.setContentTitle(getString(R.string.recording_title))
        builder.setSmallIcon(R.drawable.ic_audio)
        builder.setOnlyAlertOnce(true)
        builder.setContent(rv)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        return builder.build()
    }

    /**
     * False removes the notification and true posts a freshly built one under the same id.
     */
    fun updateNotification(show: Boolean) {
        if (!show) {
            notificationManager!!.cancel(notificationId)
        } else {
            notificationManager!!.notify(notificationId, getNotification())
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        channelId = resources.getString(R.string.app_name)
        channelName = resources.getString(R.string.app_name)
        channelDescription = resources.getString(R.string.app_name)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        updateNotification(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand")

        // An unset "notification" preference counts as enabled.
        val notificationEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("notification", true)

        intent?.let {
            val action = it.action
            // Runs before any branch, so every delivered intent stops a running thread, including
            // pause and show-activity taps.
            recordingThread?.interrupt()

            if (action == null) {
                targetFile = intent.getStringExtra("targetFile")
                recording = intent.getBooleanExtra("recording", false)


                println("<<<checking RecordingService.onStartCommand notificationenabled:$notificationEnabled recording:$recording")
                if (notificationEnabled) {
                    // When the intent does not mark a recording, the service leaves the foreground
                    // but keeps its notification visible, because false is passed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForeground(notificationId, getNotification())
                    if (!recording) {
                        stopForeground(false)
                    }
                } else {
                    // With notifications disabled, the service leaves the foreground and its
                    // notification is removed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) stopForeground(STOP_FOREGROUND_REMOVE)
                }
                updateNotification(notificationEnabled)

            } else if (action == pauseAction) {
                println("<<<checking RecordingService.onStartCommand")

                // The tap is resent as a broadcast with the same action string for whatever
                // receiver listens for it.
                sendBroadcast(Intent(pauseAction))

            } else if (action == showActivityAction) {

                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))


            } else if (action == recordingAction) {

                // Afterwards the pause button fires the toggle intent instead of the pause intent.
                paused = true
                recording = it.getBooleanExtra("recording", false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForeground(notificationId, getNotification())
                if (!recording) {
                    stopForeground(false)
                }
                updateNotification(notificationEnabled)

                // 1 * 60 * 1000 gives 60000 ms, and the task receives this intent.
                Timer().schedule(RecordingTimerTask(this, it), 1 * 60 * 1000.toLong()/*1 Minute*/)

            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
