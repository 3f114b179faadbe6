package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking 1.0 (com.androidnetworking.common.Priority): the priority
 * of a request.
 */
public enum Priority {
    MEDIUM, HIGH
}
