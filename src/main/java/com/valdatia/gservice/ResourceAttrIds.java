package com.valdatia.gservice;

/**
 * Resource attribute IDs of the application (none defined).
 */
public final class ResourceAttrIds {
}
