/*
 * The four states of one detection run; the order of declaration fixes each ordinal.
 */
package com.didi.sdk.business.core.statedetection.data

/** Where a state detection stands. */
enum class StatusResult {
    Loading, Success, Fail, Timeout
}
