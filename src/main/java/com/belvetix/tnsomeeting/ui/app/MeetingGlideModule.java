package com.belvetix.tnsomeeting.ui.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: from it Glide's annotation processor makes GlideApp in this package.
 */
@GlideModule
public final class MeetingGlideModule extends AppGlideModule {
}
