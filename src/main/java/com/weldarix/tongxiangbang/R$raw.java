package com.weldarix.tongxiangbang;

/**
 * Raw resource IDs, type byte 0x05. outgoing is the only entry, index 0.
 */
public final class R$raw {
    public static final int outgoing = 0x7f050000;
}
