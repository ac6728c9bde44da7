package com.net.music.mod.data;

/**
 * The ad config that comes with an assist list.
 */
public class PostConfig {
}
