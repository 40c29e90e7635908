/*
 * Groups RxJava Disposables by string key, each key holding one CompositeDisposable in a static
 * map. Everything registered under a key can then be ended together; JsonObserver registers under
 * its tag.
 */
package com.ixdevo.android.qpayappdo.api.observer;

import com.ixdevo.android.network.util.NetworkLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 按key管理Observable的Disposable，可统一结束某个key下的所有Observable
 */
public class DisposableController {

	/**
	 * Entries are never removed, so each distinct key stays mapped for the life of the process.
	 */
	private static HashMap<String, CompositeDisposable> disposables = new HashMap<>();

	/**
	 * 清除这个key所关联的所有Observable
	 */
	public static void clearDisposables(String key) {
		try {
			if (disposables.containsKey(key)) {
				// CompositeDisposable.clear disposes the members but leaves the container usable
				// and mapped. Later adds under the same key are therefore tracked again rather
				// than disposed on arrival.
				disposables.get(key).clear();
			}
		} catch (Exception e) {
			NetworkLogger.logException(e);
		}
	}

	/**
	 * 通过key将Observable绑定
	 */
	public static void addDisposable(String key, Disposable disposable) {
		try {
			NetworkLogger.logInfoWithTag("DisposableController", "add key = " + key);
			if (disposables.containsKey(key)) {
				disposables.get(key).add(disposable);
			} else {
				CompositeDisposable compositeDisposable = new CompositeDisposable();
				compositeDisposable.add(disposable);
				disposables.put(key, compositeDisposable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
