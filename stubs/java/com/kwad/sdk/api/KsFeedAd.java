// Stand-in for an ad SDK's feed ad type, which no registry serves; nothing here shows ads.
package com.kwad.sdk.api;

/**
 * Empty, unlike the SDK's interface, which declares methods.
 */
public interface KsFeedAd {
}
