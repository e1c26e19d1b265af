/*
 * Adds nothing to BaseFragment; subclasses get the same view setup and load flow.
 */
package com.jx.app.gym.base;

public abstract class BaseFragmentExt extends BaseFragment {
}
