/*
 * Declares an empty package-private class with no members.
 */
package com.jx.app.gym.user.ui.widgets;

class WidgetPlaceholder {

}
