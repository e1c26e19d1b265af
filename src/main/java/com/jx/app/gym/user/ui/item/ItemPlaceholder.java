/*
 * An empty package-private class that declares no fields or methods.
 */
package com.jx.app.gym.user.ui.item;

class ItemPlaceholder {}
