/*
 * Groups the home page's row models as nested data classes whose nullable, mutable fields are all
 * null by default.
 */
package com.peltelin.driver.home.model

/** The home page's rows: the header and the platform service (rules) entry. */
class HomePageInfo {
    data class HeaderInfo(var title: String? = null, var subtitle: String? = null)

    data class ServInfo(var title: String? = null, var url: String? = null)
}
