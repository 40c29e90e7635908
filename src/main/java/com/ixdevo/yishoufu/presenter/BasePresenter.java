/*
 * Empty abstract base type with no fields or methods.
 */
package com.ixdevo.yishoufu.presenter;

public abstract class BasePresenter {
}
