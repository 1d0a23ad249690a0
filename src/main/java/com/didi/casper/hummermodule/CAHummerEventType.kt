/*
 * CAHummerView.fireEvent sends the constant's name as the event type string.
 */
package com.didi.casper.hummermodule

/** Where an event sent to a Hummer view goes: the card's page, the script's global scope or its root. */
enum class CAHummerEventType {
    Page, Global, Root
}
