package dev.zalroza.storescreenshots

import android.app.Application

/**
 * Empty [Application] with no application-level setup.
 */
class StoreScreenshotsStubApplication : Application()
