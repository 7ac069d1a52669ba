/*
 * Holds one line of text with an int comment index. It also has a number and paragraph content,
 * which stay 0 and null until their setters run, because the constructor sets only text and
 * commentIndex.
 */
package com.garrolin.rb.reading.model;

public class Line {
    private String text;
    private int commentIndex = -1;
    private int num;
    private String paraContent;

    public Line(String text, int commentIndex) {
        this.text = text;
        this.commentIndex = commentIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCommentIndex() {
        return commentIndex;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getParaContent() {
        return paraContent;
    }

    public void setParaContent(String paraContent) {
        this.paraContent = paraContent;
    }
}
