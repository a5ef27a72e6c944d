/*
 * JUnit tests of Cookie parsing and building, and of CookieManager writing a Cookie to an applet's
 * page and reading it back through the JSObject bridge. Each page test makes a new Applet, and the
 * bridge keeps one page per applet, so the tests share no cookies.
 */
package jp.ne.valrevex.util.javascript;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.util.Calendar;

import org.junit.Test;

public class CookieTest
{
    /**
     * Gives the current year plus years between a dash and a space, as in the d-MMM-yyyy HH:mm:ss
     * part of an expires date, so that a match pins the year field.
     */
    private static String year( final int years )
    {
        return "-" + ( Calendar.getInstance().get( Calendar.YEAR ) + years ) + " ";
    }
    
    @Test
    public void parsesPageCookieSkippingPiecesThatAreNotOnePair()
    {
        Cookie cookie = new Cookie();
        // The piece junk has no equals sign and is dropped, b splits at its first equals sign so
        // its value is x=2, and c keeps an empty value, leaving three entries.
        cookie.set( "a=1; junk; b=x=2; c=" );
        assertEquals( 3, cookie.getMap().size() );
        assertEquals( "1", cookie.get( "a" ).getValue() );
        assertEquals( "x=2", cookie.get( "b" ).getValue() );
        assertEquals( "", cookie.get( "c" ).getValue() );
    }
    
    @Test
    public void buildsEntriesWithAndWithoutExpiry()
    {
        Cookie cookie = new Cookie();
        cookie.set( "k", "v" );
        cookie.set( "e", "w", 2 );
        assertFalse( cookie.get( "k" ).isSetExpires() );
        assertEquals( "k=v", cookie.get( "k" ).toString() );
        String e = cookie.get( "e" ).toString();
        assertTrue( e, e.startsWith( "e=w;expires=" ) && e.indexOf( year( 2 ) ) > 0 );
    }
    
    @Test
    public void writesPageCookiesWithDefaultOrGivenYears()
    {
        CookieManager manager = new CookieManager( new Applet() );
        Cookie cookie = new Cookie();
        cookie.set( "a", "1" );
        cookie.set( "b", "2", 1 );
        manager.setCookie( cookie );
        // The call without years gives a, which had no expiry, one three years ahead, while b
        // keeps its own one year.
        assertTrue( cookie.get( "a" ).toString().indexOf( year( 3 ) ) > 0 );
        assertTrue( cookie.get( "b" ).toString().indexOf( year( 1 ) ) > 0 );
        
        cookie.set( "c", "3" );
        manager.setCookie( cookie, 5 );
        assertTrue( cookie.get( "c" ).toString().indexOf( year( 5 ) ) > 0 );
        assertEquals( 3, manager.getCookie().getMap().size() );
    }
    
    @Test
    public void readsPageCookiesThroughAnotherManager()
    {
        Applet applet = new Applet();
        Cookie cookie = new Cookie();
        cookie.set( "a=1; b=2" );
        // Both managers take the same Applet, so they reach the same page cookies.
        new CookieManager( applet ).setCookie( cookie );
        Cookie read = new CookieManager( applet ).getCookie();
        assertEquals( "1", read.get( "a" ).getValue() );
        assertEquals( "2", read.get( "b" ).getValue() );
    }
    
    @Test
    public void removedCookieLeavesThePageOthersStay()
    {
        CookieManager manager = new CookieManager( new Applet() );
        Cookie cookie = new Cookie();
        cookie.set( "a=1; b=2" );
        manager.setCookie( cookie );
        cookie.remove( "a" );
        // Removing a name that was never set adds nothing.
        cookie.remove( "x" );
        assertNull( cookie.get( "x" ) );
        manager.setCookie( cookie );
        Cookie read = manager.getCookie();
        // The stub drops a key only when it is written with a past expires, so a is missing from
        // the page here.
        assertNull( read.get( "a" ) );
        assertEquals( "b=2", read.toString() );
    }
}
