/*
 * Runs reminder alarms for notes and tasks on a background worker. onHandleIntent reads the tone
 * and vibration settings from ReminderPrefs, creates the channel, then routes on the fromWhere and
 * fromReceiver extras. When fromReceiver is set, a show method posts a notification for the note
 * or task whose id is saved in ReminderPrefs. It then rolls that item's past times forward, plays
 * the tone and vibration, and reschedules; otherwise only the reschedule step runs. Rescheduling
 * scans every note or task for its earliest time still ahead, saves that time minus the reminder
 * lead and its id in ReminderPrefs, and calls ReminderAlarms to arm the next alarm.
 */
package com.ralrovo.notesreminder.reminder

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.model.Note
import app.model.Task
import app.notes.data.NoteRepository
import app.notes.data.TaskRepository
import app.notes.util.FileUtils
import app.notes.util.ReminderAlarms
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.SplashActivity
import e.f.a.sort.EntryValueComparator
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import java.util.Random

/**
 * IntentService handles each intent in turn on one worker thread, so the blocking database reads
 * and writes below stay off the main thread.
 */
class ReminderNotificationService : IntentService("ReminderNotificationService") {
    /**
     * Assigned by whichever show method runs, just before notify posts it.
     */
    lateinit var mNotification: Notification
    var notificationManager: NotificationManager? = null
    /**
     * Empty until createNotificationChannel sets it to the app name, so that call must come before
     * every builder that uses it.
     */
    var channelId = ""
    var channelName = ""
    var vibratePattern: LongArray? = null
    lateinit var preference: ReminderPrefs
    var uri: Uri? = null

    override fun onHandleIntent(intent: Intent?) {
        println("ReminderNotificationService.onHandleIntent ");
        preference = ReminderPrefs(applicationContext)
        notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The value "NA" in the tone preference selects the system default notification sound; any
        // other value is parsed as the tone's URI.
        uri = if(preference.getReminderTone().equals("NA")) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else Uri.parse(
            preference.getReminderTone())
        println("tone in preference uri = ${uri}")
        println("tone in preference= ${preference.getReminderTone()}")

        // The pattern alternates off and on durations in milliseconds: wait 1 s, vibrate 1 s, and
        // so on. All zeros means no vibration. The pre-O compat builder applies it; on O and later
        // the channel ignores it, so vibrate() below plays it when vibration is on.
        vibratePattern = if (preference.isVibrationEnabled()) longArrayOf(
            1000,
            1000,
            1000,
            1000,
            1000
        ) else longArrayOf(0, 0, 0, 0, 0)
        // Must run before startForeground below, which builds its notification with channelId.
        createNotificationChannel()
        if (intent != null) {
            val whatTime: Long
            val cal = Calendar.getInstance()
            // whatTime is when this intent is handled; every stored time is judged past or ahead
            // against it plus the reminder lead.
            whatTime = cal.timeInMillis

            val fromWhere= intent.getStringExtra("fromWhere")
            val fromReceiver= intent.getBooleanExtra("fromReceiver",false)
            // Started by ReminderReceiver through startForegroundService, so on O and later it must
            // go to the foreground, silently; the id is outside the reminders' 10-99 and the
            // recorder's 1.
            if (fromReceiver && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(100, NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.status_app_icon).setNotificationSilent().build())
            }
            println("ReminderNotificationService.onHandleIntent fromWhere $fromWhere fromReceiver $fromReceiver")
            // fromWhere is matched by prefix, so a value starting with neither "note" nor "task"
            // does nothing beyond the channel setup.
            if(fromWhere?.startsWith("note")==true){
                val noteDataBase = NoteRepository(this)
                // Only an alarm delivery shows a notification; any other start just recomputes and
                // arms the next note alarm.
                if (fromReceiver){
                showNoteNotification(whatTime, noteDataBase, preference)}
                else{
                    checkNextAlarm(noteDataBase,preference,whatTime)
                }
            }
            if(fromWhere?.startsWith("task")==true){
                val taskDatabase = TaskRepository(applicationContext)
                if(fromReceiver) {
                    showTaskNotification(whatTime, taskDatabase, preference)
                } else{
                    checkNextAlarmForTask(taskDatabase,preference,whatTime)
                }
            }
        }
    }

    /**
     * Runs for every intent and also sets channelId, which the builders need even below O, where
     * no channel is created.
     */
    fun createNotificationChannel() {
        channelId = resources.getString(R.string.app_name)
        channelName = resources.getString(R.string.app_name)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.setShowBadge(true)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.parseColor("#e8334a")
            mChannel.description = getString(R.string.notification_channel_description)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    /**
     * Posts the reminder for the note id saved in ReminderPrefs, then reschedules in every case,
     * even when the note is missing or flagged, so one skipped note does not stop later alarms.
     */
    fun showNoteNotification(whatTime: Long, dataBase: NoteRepository,preference:ReminderPrefs) {
        dataBase.let {
            val note = dataBase.getNoteById(preference.getNoteId())
            // One value from 10 to 99 is both the PendingIntent request code and the notification
            // id, so a repeated value replaces the earlier notification with that id.
            val randomCode = randomRequestCode()
            if (note!=null && !note.isFlagged){
                // The note's category is shown as the title, and its body as the text, in both
                // custom layouts and the plain builder fields.
                val string1 = note.category
                // The body is stored as HTML; the notification shows its text, as the list does.
                val string2 = note.ringtone?.let { Html.fromHtml(it).trim() }

                // For locked notes, color holds '#'-separated epoch-millis times. Any time not
                // after whatTime + reminderTime (the alarm fires that much ahead) is replaced with
                // FileUtils.addWeekMillis of it. With whatTime 2000 and reminderTime 0,
                // "1500#2500#" becomes "<next(1500)>#2500#". Blank pieces from the trailing
                // '#' are skipped. A non-numeric piece makes toLong throw NumberFormatException.
                if (note.isLocked) {
                    val noteTime = note.color
                    val splitString = noteTime!!.split("#")
                    var finalTimeString = ""
                    for (string in splitString) {
                        if (string.isBlank()) continue
                        finalTimeString =
                            if (!string.isBlank() && string.toLong() > whatTime + preference.getReminderTime()) finalTimeString + string + "#" else finalTimeString + FileUtils.addWeekMillis(
                                string.toLong()
                            ).toString() + "#"
                    }
                    note.color = finalTimeString
                    // Written before the extra below re-reads the note, so both the opened screen
                    // and checkNextAlarm see the rolled times.
                    updateNote(dataBase, note)
                }

                val intentNotification = Intent(this, SplashActivity::class.java)
                intentNotification.putExtra("PARAM_IS_SKETCH", note.isPinned)
                intentNotification.putExtra("PARAM_FROM_FAB", false)
                intentNotification.putExtra("PARAM_IS_NOTE", true)
                intentNotification.putExtra("PARAM_FROM_NOTIFICATION", true)
                intentNotification.putExtra("intent_task_note", dataBase.getNoteById(preference.getNoteId()))
                intentNotification.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // FLAG_IMMUTABLE is required from Android 12 on; FLAG_UPDATE_CURRENT makes an
                // existing PendingIntent with the same request code take these new extras.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, randomCode, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


                // The collapsed and expanded layouts carry the same title and text; only the
                // expanded one also fills expandbigtext with the full body.
                val collapsedView = RemoteViews(packageName, R.layout.notification_type_reminder)
                collapsedView.setTextViewText(R.id.title, string1)
                collapsedView.setTextViewText(R.id.contentTitle, string2)
                collapsedView.setTextViewText(R.id.button, "Time is Over")

                val expandView = RemoteViews(
                    applicationContext.packageName,
                    R.layout.notification_type_reminder_big
                )
                expandView.setTextViewText(R.id.title, string1)
                expandView.setTextViewText(R.id.contentTitle, string2)
                expandView.setTextViewText(R.id.button, "Time is Over")
                expandView.setTextViewText(R.id.expandbigtext, string2)


                // On O and later, sound, vibration and importance come from the channel. That is
                // why only the pre-O branch sets sound, vibration and priority; the tone and, on O
                // and later, the vibration are played directly below.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    mNotification = Notification.Builder(this, channelId)
                        .setSmallIcon(R.drawable.status_app_icon)
                        .setContentIntent(pendingIntent)
                        .setCustomContentView(collapsedView)
                        .setCustomBigContentView(expandView)
                        .setAutoCancel(true)
                        .setContentTitle(string1)
                        .setContentText(string2)
                        .build()

                } else {
                    val builder = NotificationCompat.Builder(this, channelId)
                    builder.setContentIntent(pendingIntent)
                    builder.setCustomContentView(collapsedView)
                    builder.setCustomBigContentView(expandView)
                    builder.setSmallIcon(R.drawable.status_app_icon)
                    builder.setAutoCancel(true)
                    // PRIORITY_MIN keeps this pre-O notification low in the shade without a
                    // heads-up, while the tone still plays through MediaPlayer.
                    builder.priority = NotificationCompat.PRIORITY_MIN
                    builder.setContentTitle(string1)
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(string2)
                    builder.setStyle(style)
                    builder.setSound(null)
                    builder.setVibrate(vibratePattern)
                    builder.setContentText(string2)
                    mNotification = builder.build()

                }

                println("tone in preference in shownotification uri = ${uri}")
                // MediaPlayer.create gives null when the tone cannot be prepared, and the reminder
                // is then posted without sound.
                MediaPlayer.create(this, uri)?.start()
                vibrate()

                // Public visibility shows the full reminder on the lock screen.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    mNotification.visibility = Notification.VISIBILITY_PUBLIC
                }
                notificationManager?.notify(randomCode, mNotification)
            }

            checkNextAlarm(dataBase,preference,whatTime)
        }
    }

    /**
     * Same flow as showNoteNotification, for the task id in ReminderPrefs: details become the
     * title, the first otherList entry the text, and title holds the '#'-separated times.
     */
    fun showTaskNotification(whatTime: Long, dataBase: TaskRepository,preference:ReminderPrefs) {
        dataBase.let {
            val task = dataBase.getTaskById(preference.getTaskId())
            val randomCode = randomRequestCode()
            if (task!=null && !task.isFlagged) {
                val str1 = task.details
                val list = task.otherList
                // A task with only a title has no otherList; its notification then has no text.
                val str2 = list?.firstOrNull()

                // Same rollover as for notes: each time not after whatTime + reminderTime moves on
                // by FileUtils.addWeekMillis, then the task is saved synchronously before the
                // extra re-reads it.
                if (task.isLocked) {
                    val noteTime = task.title
                    val splitString = noteTime!!.split("#")
                    var finalTimeString = ""
                    for (string in splitString) {
                        if (string.isBlank()) continue
                        finalTimeString =
                            if (!string.isBlank() && string.toLong() > whatTime + preference.getReminderTime()) finalTimeString + string + "#" else finalTimeString + FileUtils.addWeekMillis(
                                string.toLong()
                            ).toString() + "#"
                    }
                    task.title = finalTimeString
                    updateTask(dataBase, task)
                }

                val intentNotification = Intent(this, SplashActivity::class.java)
                intentNotification.putExtra("PARAM_FROM_FAB", false)
                intentNotification.putExtra("PARAM_IS_NOTE", false)
                intentNotification.putExtra("PARAM_FROM_NOTIFICATION", true)
                intentNotification.putExtra("intent_for_task", dataBase.getTaskById(preference.getTaskId()))
                intentNotification.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, randomCode, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


                // Tasks use the compat builder on every version; on O and later the channel
                // overrides its priority, null sound and vibrate pattern.
                val builder = NotificationCompat.Builder(this, channelId)
                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(R.drawable.status_app_icon)
                builder.setAutoCancel(true)
                builder.priority = NotificationCompat.PRIORITY_MIN
                builder.setContentTitle(str1)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(str2)
                builder.setStyle(style)
                builder.setSound(null)
                builder.setVibrate(vibratePattern)
                builder.setContentText(str2)
                mNotification = builder.build()


                MediaPlayer.create(this, uri)?.start()
                vibrate()

                notificationManager?.notify(randomCode, mNotification)
            }

            checkNextAlarmForTask(dataBase,preference,whatTime)
        }
    }

    /**
     * The repeat index -1 plays the pattern once; below O the pattern travels with the
     * notification, so nothing is played here.
     */
    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && preference.isVibrationEnabled())
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(vibratePattern, -1)
    }

    /**
     * nextInt(90) gives 0 to 89, so codes run from 10 to 99.
     */
    fun randomRequestCode(): Int {
        return Random().nextInt(90) + 10
    }

    /**
     * The changed note is written at once on this worker thread (the DAO update archiveNote runs
     * in the background), so the next-alarm lookup after it reads the rolled times.
     */
    fun updateNote(dataBase: NoteRepository, note: Note) {
        // Either !! throws NullPointerException if the repository has no database or no DAO.
        dataBase.database!!.getNoteDao()!!.updateNote(note)
    }

    fun updateTask(taskDatabase: TaskRepository, task: Task) {
        // Synchronous like updateNote, so checkNextAlarmForTask reads the rolled task times.
        taskDatabase.database!!.getTaskDao()!!.updateTask(task)
    }

    /**
     * Finds each note's earliest stored time after whatTime + reminderTime, then saves and arms
     * the soonest of those across all notes.
     */
    fun checkNextAlarm(dataBase: NoteRepository,preference:ReminderPrefs,whatTime: Long){
        var hashMap=HashMap<Int,Long>()
        val notes=dataBase.getNotesOnce()
        println("ReminderNotificationService.checkNextAlarm ${notes.size}");
        // note!! throws on a null entry, and toLong throws NumberFormatException on a non-numeric
        // piece.
        for (note in notes) {
            val listTime = ArrayList<Long>()
            val noteTime = note!!.color
            if (noteTime!=null && noteTime.isNotEmpty()) {
                var splitString = noteTime.split("#")
                for (string in splitString) {
                    // With color "1000#5000#3000#", whatTime 2000 and reminderTime 0, listTime
                    // grows to [5000] and then [3000, 5000], so the map ends with 3000 for this
                    // note. A note with no time ahead gets no entry.
                    if (!string.isBlank() && string.toLong() > whatTime+preference.getReminderTime())
                        listTime.add(string.toLong())
                    if (listTime.size > 1)
                        listTime.sort()
                    if (listTime.size >= 1){
                        println("ReminderNotificationService.checkNextAlarm ${note!!.id} and listTime.get(0)->${listTime.get(0)}")
                        hashMap[note!!.id] = listTime.get(0)
                    }
                }
            }

        }
        // Sorting is skipped for a single entry, whose first value is already the answer.
        if(hashMap.size>1){
            var sortedHashMap=sortByTime(hashMap)
            hashMap=sortedHashMap
        }
        // When no note has a time ahead, nothing is saved or scheduled, and the earlier
        // preferences stay as they were.
        if (hashMap.isNotEmpty()) {

            // The saved value is the alarm's fire time: with an earliest time of 10,000,000 and a
            // reminderTime of 300,000, the nearest time becomes 9,700,000, saved together with
            // that note's id.
            if (hashMap.values.first() - preference.getReminderTime() >= whatTime) {
                var value=hashMap.keys.elementAt(0).toString()
                println("RemnderNotificationService.checkNextAlarm value ${value} ${hashMap.values.first()} ${preference.getNearestTime()}")
                preference.setNearestTime(hashMap.values.first() - preference.getReminderTime())
                preference.setNoteId(hashMap.keys.elementAt(0))
                dataBase.getNoteById(hashMap.keys.first())
                var reminderAlarms = ReminderAlarms()
                reminderAlarms.scheduleNoteReminder(applicationContext)
            }

        }
    }

    /**
     * Task counterpart of checkNextAlarm: times come from each task's title, and the result goes
     * to the task nearest time, the task id and scheduleTaskReminder.
     */
    fun checkNextAlarmForTask(dataBase: TaskRepository,preference:ReminderPrefs,whatTime:Long){
        var hashMap=HashMap<Int,Long>()
        val notes=dataBase.getTasksOnce()
        println("ReminderNotificationService.checkNextAlarmForTask ${notes.size}")
        for (note in notes) {
            val listTime = ArrayList<Long>()
            val noteTime = note!!.title
            // Same split, filter and per-task minimum as for notes; a non-numeric piece throws
            // NumberFormatException.
            if (noteTime!=null && noteTime.isNotEmpty()) {
                var splitString = noteTime.split("#")
                for (string in splitString) {
                    if (!string.isBlank() && string.toLong() > whatTime+preference.getReminderTime())
                        listTime.add(string.toLong())
                    if (listTime.size > 1)
                        listTime.sort()
                    if (listTime.size >= 1){
                        println("ReminderNotificationService.checkNextAlarmForTask ${note!!.id} and listTime.get(0)->${listTime.get(0)}")
                        hashMap[note!!.id] = listTime.get(0)
                    }
                }
            }

        }
        if(hashMap.size>1){
            var sortedHashMap=sortByTime(hashMap)
            hashMap=sortedHashMap
        }
        println("ReminderNotificationService.checkNextAlarmForTask size ${hashMap.size}")
        if (hashMap.isNotEmpty()) {
            if (hashMap.values.first() - preference.getReminderTime() >= whatTime) {
                var value=hashMap.keys.elementAt(0).toString()
                println("ReminderNotificationService.checkNextAlarmForTask value ${value} ${hashMap.values.first()} ${preference.getNearestTimeForTask()}")
                preference.setNearestTimeForTask(hashMap.values.first() - preference.getReminderTime())
                preference.setTaskId(hashMap.keys.elementAt(0))
                dataBase.getTaskById(hashMap.keys.first())
                var reminderAlarms = ReminderAlarms()
                reminderAlarms.scheduleTaskReminder(applicationContext)
            }

        }
    }

    /**
     * Only called with two or more entries; both callers take the first entry of the result as the
     * soonest time, which relies on the LinkedHashMap keeping the comparator's order.
     */
    fun sortByTime(map: HashMap<Int, Long>): HashMap<Int, Long> {
        // Here I am copying the key, value pairs in map to a new
        // list of type Map.Entry
        val list: List<Map.Entry<Int, Long>> = LinkedList(map.entries)

        // Sorting the list using Collections.sort() method
        // using user-defined Comparator class
        Collections.sort(list, EntryValueComparator)

        // Copying the sorted list in HashMap to preserve the iteration order
        val temp: HashMap<Int, Long> = LinkedHashMap()
        for (entry in list) {
            temp[entry.key] = entry.value
        }
        return temp
    }
}
