/*
 * Adds a one-time or repeating event with one alert reminder to the Android calendar provider.
 * addCalendarEvent checks both calendar permissions and gets the app's calendar id from
 * obtainCalendarId, which looks the calendar up by account name and inserts a local one when none
 * is found. It then inserts the event, and finally the reminder tied to the new event's id. Errors
 * are returned as status codes rather than thrown.
 */
package com.torbenia.wwdz.common.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Writes reminders into the system calendar, into the app's own local calendar account (made on
 * first use).
 */
public class CalendarProviderManager {

    /**
     * The lookup matches on this account name alone and takes the first calendar row found.
     */
    private static final String ACCOUNT_NAME = "wwdz";
    private static final String CALENDAR_NAME = "wwdz_calendar";

    /**
     * @return 0 when the event and its reminder were written, -1 when writing failed, -2 when the
     * calendar permissions are missing.
     */
    public static int addCalendarEvent(Context context, CalendarEventBean event) {
        // Null input returns -1, the same code as a failed write.
        if (context == null || event == null) {
            return -1;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -2;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            long calendarId = obtainCalendarId(resolver);
            if (calendarId < 0) {
                return -1;
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, event.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
            values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
            values.put(CalendarContract.Events.DTSTART, event.getStartTime());
            // An end time of 0 or less makes the event end at its start: start 1000 with end 0
            // stores DTEND 1000.
            values.put(CalendarContract.Events.DTEND, event.getEndTime() > 0 ? event.getEndTime() : event.getStartTime());
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // The repeat rule is stored only when it is non-empty and does not contain "NEVER";
            // otherwise the event happens once.
            if (!TextUtils.isEmpty(event.getrRule()) && !event.getrRule().contains("NEVER")) {
                values.put(CalendarContract.Events.RRULE, event.getrRule());
            }
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return -1;
            }
            ContentValues reminder = new ContentValues();
            // The insert returns the new event's uri, whose last segment is its row id.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // advanceTime is the number of minutes before the start at which the alert fires.
            reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // 0 needs both inserts to succeed; if only the reminder insert fails, the event stays
            // in the calendar and -1 is returned.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null ? -1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static long obtainCalendarId(ContentResolver resolver) {
        // A null cursor is allowed: try-with-resources skips closing it, and a calendar is created
        // below.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT_NAME}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a new calendar row only from a caller marked as sync adapter with
        // the account name and type, hence these query parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
