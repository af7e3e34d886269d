package com.belvetix.tnsomeeting.ui.app;

import android.content.Context;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.google.gson.Gson;

/** For tests in other packages: the meeting API client as AppModule's provide methods build it. */
public final class AppModuleAccess {
    private AppModuleAccess() {
    }

    public static MeetingApiService meetingApiService(Context context) {
        Gson gson = new Gson();
        return AppModule.provideMeetingApiService(AppModule.provideMeetingRetrofit(gson,
                AppModule.provideHttpClient(context, gson, AppModule.provideDaoSession(context), new PreferencesUtils(context))));
    }
}
