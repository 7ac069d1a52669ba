/*
 * Implements ARouter's SerializationService by passing each conversion straight to fastjson's
 * static JSON methods, so route parameters can be turned to and from JSON text. It is registered
 * under "/service/json", keeps no state, and its init does nothing.
 */
package com.garrolin.rb.appservice;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * json 序列化 供路由跳转使用
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a java.lang.reflect.Type rather than a Class, so generic targets such as a
        // parameterized list can be parsed; json2Object only accepts a plain Class.
        return JSON.parseObject(input, clazz);
    }
}
