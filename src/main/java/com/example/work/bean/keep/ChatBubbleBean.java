/*
 * Holds a bubble's icon and colour strings, which are set together through the one constructor.
 */
package com.example.work.bean.keep;

/**
 * The chat bubble a sender uses.
 */
public class ChatBubbleBean {
    public String bubble_icon;
    public String bubble_color;

    public ChatBubbleBean(String bubble_icon, String bubble_color) {
        this.bubble_icon = bubble_icon;
        this.bubble_color = bubble_color;
    }
}
