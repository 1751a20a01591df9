/*
 * Groups two serializable event payloads, each carrying one refresh flag; Lombok generates
 * accessors, equality and an all-fields constructor.
 */
package com.cyrerio.smtownnow.androidapp.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

public class EventModelContainer {

    @Data
    @AllArgsConstructor
    public static class UserInfoRefresh implements Serializable {
        boolean isRefresh;
    }

    @Data
    @AllArgsConstructor
    public static class WebViewRefresh implements Serializable {
        boolean isRefresh;
    }
}
