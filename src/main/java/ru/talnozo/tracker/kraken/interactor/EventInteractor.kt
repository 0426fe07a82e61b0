/*
 * Combines eighteen event use cases behind one object through Kotlin interface delegation. They
 * cover device and app attribute getters, web view data, and page-view and event tracking. Every
 * interface method a caller invokes goes straight to its matching Impl. All of those Impl objects
 * are created once, when the interactor is built, and each wraps the same EventRepository
 * instance. The interactor adds no logic or state of its own, so behaviour lives in the Impl
 * classes and the repository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAdtechScope
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAppName
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAppVersion
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetColorDepth
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetDataForWebView
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetDevice
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetEncoding
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetFingerprint
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetLanguage
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetManufacturer
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetModel
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetOS
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetOSVersion
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetProductPlatform
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetScreenSizes
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetTimezone
import ru.talnozo.tracker.kraken.api.usecase.event.ICanTrackEvent
import ru.talnozo.tracker.kraken.api.usecase.event.ICanTrackPageView
import ru.talnozo.tracker.kraken.repository.EventRepository

/**
 * The order of this delegation list has no effect on behaviour. If two of these interfaces ever
 * declare the same member, Kotlin rejects the class until an explicit override is written here.
 */
internal class EventInteractor(
    private val eventRepository: EventRepository
) : ICanGetAppName by ICanGetAppNameImpl(
    eventRepository
), ICanGetAppVersion by ICanGetAppVersionImpl(
    eventRepository
), ICanGetManufacturer by ICanGetManufacturerImpl(
    eventRepository
), ICanGetScreenSizes by ICanGetScreenSizesImpl(
    eventRepository
), ICanGetColorDepth by ICanGetColorDepthImpl(
    eventRepository
), ICanGetProductPlatform by ICanGetProductPlatformImpl(
    eventRepository
), ICanGetEncoding by ICanGetEncodingImpl(
    eventRepository
), ICanGetLanguage by ICanGetLanguageImpl(
    eventRepository
), ICanGetTimezone by ICanGetTimezoneImpl(
    eventRepository
), ICanGetAdtechScope by ICanGetAdtechScopeImpl(
    eventRepository
), ICanGetFingerprint by ICanGetFingerprintImpl(
    eventRepository
), ICanGetDevice by ICanGetDeviceImpl(
    eventRepository
), ICanGetModel by ICanGetModelImpl(
    eventRepository
), ICanGetOS by ICanGetOSImpl(
    eventRepository
), ICanGetOSVersion by ICanGetOSVersionImpl(
    eventRepository
), ICanGetDataForWebView by ICanGetDataForWebViewImpl(
    eventRepository
), ICanTrackPageView by ICanTrackPageViewImpl(
    eventRepository
), ICanTrackEvent by ICanTrackEventImpl(
    eventRepository
)
