package com.belvetix.tnsomeeting.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void mimeTypeFollowsTheSuffixInAnyCase() {
        assertEquals("application/pdf", FileUtils.getMIMEType(new File("/a/b.PDF")));
        assertEquals("image/jpeg", FileUtils.getMIMEType(new File("/a/b.jpeg")));
        assertEquals("application/vnd.openxmlformats-officedocument.presentationml.presentation",
                FileUtils.getMIMEType(new File("/a/b.pptx")));
        assertEquals("application/msword", FileUtils.getMIMEType(new File("/a/b.doc")));
        // The dot is in the folder name, so the file itself has no suffix and must not be read as
        // having the suffix ".dir/readme".
        assertEquals("*/*", FileUtils.getMIMEType(new File("/a.dir/readme")));
        assertEquals("*/*", FileUtils.getMIMEType(new File("/a/b.xyz")));
    }
}
