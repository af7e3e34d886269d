package com.artifex.mupdf.fitz;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for MuPDF's com.artifex.mupdf.fitz.Document (a PDF renderer no registry serves): a plain
 * stand-in that reads a PDF's pages from the file itself. Each "/Type /Page" object (not "/Pages")
 * is a page, sized by the MediaBox in that object, or A4 when it has none.
 */
public class Document {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");
    private static final float A4_WIDTH = 595f;
    private static final float A4_HEIGHT = 842f;

    private final List<Page> mPages = new ArrayList<>();

    public static Document openDocument(String fileName) {
        String text;
        try {
            // ISO-8859-1 keeps one char per byte, so binary streams do not break the search.
            text = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + fileName, e);
        }
        Document document = new Document();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int start = Math.max(0, text.lastIndexOf(" obj", page.start()));
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(start, end < 0 ? text.length() : end));
            if (box.find()) {
                document.mPages.add(new Page(
                        Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                        Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))));
            } else {
                document.mPages.add(new Page(A4_WIDTH, A4_HEIGHT));
            }
        }
        return document;
    }

    public int countPages() {
        return mPages.size();
    }

    public Page loadPage(int number) {
        return mPages.get(number);
    }

    public void destroy() {
    }
}
