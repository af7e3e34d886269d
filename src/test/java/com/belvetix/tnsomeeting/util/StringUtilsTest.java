/*
 * Fixes the input rules of three StringUtils helpers: the mobile-number check, the six-character
 * invitation-code check and the share-text placeholder fillers, including how each one treats
 * null.
 */
package com.belvetix.tnsomeeting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13457Or8() {
        assertTrue(StringUtils.isMobileNO("13812345678"));
        assertTrue(StringUtils.isMobileNO("17712345678"));
        // The second digit is 2, which is not one of 3, 4, 5, 7 or 8, so this number fails even
        // though it has eleven digits.
        assertFalse(StringUtils.isMobileNO("12812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO("138123456789"));
        assertFalse(StringUtils.isMobileNO("1381234567a"));
        assertFalse(StringUtils.isMobileNO(null));
    }

    @Test
    public void inviteCodeIsSixLettersOrDigitsAroundSpaces() {
        assertTrue(StringUtils.isInviteCode("123456"));
        assertTrue(StringUtils.isInviteCode("ab12CD"));
        // Spaces around the code are trimmed away before the six-character check.
        assertTrue(StringUtils.isInviteCode(" 123456 "));
        assertFalse(StringUtils.isInviteCode("12345"));
        assertFalse(StringUtils.isInviteCode("1234567"));
        // A space inside the code is not trimmed and is neither a letter nor a digit, so the code
        // fails.
        assertFalse(StringUtils.isInviteCode("123 56"));
        assertFalse(StringUtils.isInviteCode(null));
    }

    @Test
    public void shareTextsGetUserMeetingAndCodeFilledIn() {
        String text = "{user} invites you to {meeting}, code {code} ({code})";
        String expected = "Li invites you to Weekly, code 123456 (123456)";
        // {code} appears twice in the text, so both fillers must replace every occurrence, not
        // just the first.
        assertEquals(expected, StringUtils.replaceShareText(text, "Li", "Weekly", "123456"));
        assertEquals(expected, StringUtils.replaceCopyLinkText(text, "Li", "Weekly", "123456"));
        // replaceShareUrl fills only {code}; a {user} placeholder in the URL is left as it is.
        assertEquals("http://h/join?code=123456&u={user}",
                StringUtils.replaceShareUrl("http://h/join?code={code}&u={user}", "123456"));
        // Null arguments fill their placeholders with nothing, rather than with the text null or
        // by throwing.
        assertEquals(" invites you to , code  ()", StringUtils.replaceShareText(text, null, null, null));
    }
}
