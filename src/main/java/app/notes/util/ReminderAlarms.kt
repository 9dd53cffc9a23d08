/*
 * Schedules reminder alarms that broadcast to ReminderReceiver at the times ReminderPrefs reports,
 * and can start ReminderNotificationService directly. Note and task alarms follow the same path:
 * read the nearest stored time, wrap an intent tagged with a "fromWhere" extra in an immutable
 * broadcast PendingIntent, then use the most precise AlarmManager call the running Android version
 * offers. Every method works only from the Context passed in, and the class keeps no state between
 * calls.
 */
package app.notes.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.reminder.ReminderNotificationService
import com.ralrovo.notesreminder.reminder.ReminderReceiver

class ReminderAlarms() {

    fun scheduleNoteReminder(context: Context) {
        val reminderPrefs = ReminderPrefs(context.applicationContext)
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context.applicationContext, ReminderReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("fromWhere", "note")
        // Request code 0 here and 1 for tasks keeps the two PendingIntents apart, because Android
        // ignores extras when it matches them. A later call with the same code matches this
        // PendingIntent, so AlarmManager replaces the earlier note alarm instead of adding a
        // second one.
        val alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        println(
            "ReminderNotificationUtils.setNotification " + System.currentTimeMillis() + " >> " +
                    reminderPrefs.getNearestTime()
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // wakes up the device in Doze Mode
            alarmMgr.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                reminderPrefs.getNearestTime(), alarmIntent
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Wakes up the device in Idle Mode
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, reminderPrefs.getNearestTime(), alarmIntent)
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, reminderPrefs.getNearestTime(), alarmIntent)
        }
    }

    fun scheduleTaskReminder(context: Context) {
        val reminderPrefs = ReminderPrefs(context.applicationContext)
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context.applicationContext, ReminderReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("fromWhere", "task")
        val alarmIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
        println(
            "ReminderNotificationUtils.setNotificationTask " + System.currentTimeMillis() + " >> " +
                    reminderPrefs.getNearestTimeForTask()
        )
        // Unlike the note path, API 23 and later use the inexact idle-allowed call here, so the
        // system may deliver the task alarm later than the stored time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // wakes up the device in Doze Mode
            alarmMgr.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                reminderPrefs.getNearestTimeForTask(), alarmIntent
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Wakes up the device in Idle Mode
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, reminderPrefs.getNearestTimeForTask(), alarmIntent)
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, reminderPrefs.getNearestTimeForTask(), alarmIntent)
        }
    }

    /**
     * A null context throws at startService; fromReceiver and fromWhere reach the service as
     * extras.
     */
    fun startReminderService(context: Context?, fromReceiver: Boolean, fromWhere: String) {
        val mIntent = Intent(context, ReminderNotificationService::class.java)
        mIntent.putExtra("fromReceiver", fromReceiver)
        mIntent.putExtra("fromWhere", fromWhere)
        context!!.startService(mIntent)
    }
}
