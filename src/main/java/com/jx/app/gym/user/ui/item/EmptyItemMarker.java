/*
 * Declares no fields or methods, so its instances hold no data.
 */
package com.jx.app.gym.user.ui.item;

class EmptyItemMarker
{
}
