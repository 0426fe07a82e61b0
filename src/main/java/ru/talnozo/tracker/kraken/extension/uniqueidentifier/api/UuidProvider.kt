/*
 * Adds a device UUID to the string params of a ParamsProvider.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.api

import java.util.UUID

interface UuidProvider : ParamsProvider {
    val deviceUuid: UUID
}
