package com.ixdevo.yishoufu.api;

/**
 * API基类
 */
public abstract class BaseApiService {
}
