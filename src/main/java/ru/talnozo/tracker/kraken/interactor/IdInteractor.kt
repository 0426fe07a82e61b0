/*
 * Gathers the id-related use cases into one object through Kotlin interface delegation. Each
 * interface is served by its own Impl, and every Impl is built around the same IdRepository, so
 * every id lookup or creation reaches that one repository. The class adds no members of its own,
 * so callers can depend on just the narrow interface they need.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanCreateId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetAndroidId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetAppSetId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetDeviceUuid
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetEventId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetGaid
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetProjectId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetPublisherId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetRequestId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetTop100Id
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetUserId
import ru.talnozo.tracker.kraken.repository.IdRepository

/**
 * Each delegate is created once, when IdInteractor is constructed, and kept for its lifetime.
 * Supporting a new id use case means adding its interface and Impl to this list.
 */
internal class IdInteractor(private val idRepository: IdRepository) :
    ICanGetTop100Id by ICanGetTop100IdImpl(idRepository),
    ICanCreateId by ICanCreateIdImpl(idRepository),
    ICanGetEventId by ICanGetEventIdImpl(idRepository),
    ICanGetRequestId by ICanGetRequestIdImpl(idRepository),
    ICanGetUserId by ICanGetUserIdImpl(idRepository),
    ICanGetProjectId by ICanGetProjectIdImpl(idRepository),
    ICanGetPublisherId by ICanGetPublisherIdImpl(idRepository),
    ICanGetAndroidId by ICanGetAndroidIdImpl(idRepository),
    ICanGetGaid by ICanGetGaidImpl(idRepository),
    ICanGetAppSetId by ICanGetAppSetIdImpl(idRepository),
    ICanGetDeviceUuid by ICanGetDeviceUuidImpl(idRepository)
