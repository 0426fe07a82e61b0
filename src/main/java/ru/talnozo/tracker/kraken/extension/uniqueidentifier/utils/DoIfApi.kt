package ru.talnozo.tracker.kraken.extension.uniqueidentifier.utils

import android.os.Build

/**
 * Runs block from API level api on, otherwise on older versions.
 */
internal fun doIfApi(api: Int, block: () -> Unit, otherwise: () -> Unit) =
    if (Build.VERSION.SDK_INT >= api) block() else otherwise()
