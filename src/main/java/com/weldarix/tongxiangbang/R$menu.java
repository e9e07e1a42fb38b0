package com.weldarix.tongxiangbang;

/**
 * Menu IDs for inflating options and context menus. Type byte 0x0c; entries 0 to 4 in name order.
 */
public final class R$menu {
    public static final int contact_list = 0x7f0c0000;
    public static final int context_contact_list = 0x7f0c0001;
    public static final int delete_message = 0x7f0c0002;
    public static final int find_pass_word = 0x7f0c0003;
    public static final int main = 0x7f0c0004;
}
