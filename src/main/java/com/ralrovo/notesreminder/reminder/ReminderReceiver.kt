package com.ralrovo.notesreminder.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class ReminderReceiver : BroadcastReceiver() {


    /**
     * Passes the alarm's fromWhere on to the service and sets fromReceiver, so a notification is
     * shown before rescheduling. The app may be in the background when the alarm fires, so the
     * service is started as a foreground service.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        println("ReminderNotificationUtils ReminderReceiver.onReceive ")
        val notificationIntent = Intent(context, ReminderNotificationService::class.java)
        notificationIntent.putExtra("fromReceiver",true)
        notificationIntent.putExtra("fromWhere",intent?.getStringExtra("fromWhere"))
        context?.let { ContextCompat.startForegroundService(it, notificationIntent) }
    }
}
