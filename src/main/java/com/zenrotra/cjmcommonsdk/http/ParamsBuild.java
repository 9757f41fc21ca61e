package com.zenrotra.cjmcommonsdk.http;

import java.util.LinkedHashMap;

/**
 * The form fields of a request, in the order they are put.
 */
public class ParamsBuild extends LinkedHashMap<String, String> {

    public static ParamsBuild build() {
        return new ParamsBuild();
    }
}
