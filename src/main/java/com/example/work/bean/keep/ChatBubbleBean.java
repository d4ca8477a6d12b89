package com.example.work.bean.keep;

/**
 * The chat bubble a sender uses.
 */
public class ChatBubbleBean {
}
