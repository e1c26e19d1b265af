/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jx.app.gym.user.ui.homepage;

class EmptyPlaceholder {
}
