package com.valdatia.commons;

/**
 * Empty resource class.
 */
public final class ResourceStub {
}
