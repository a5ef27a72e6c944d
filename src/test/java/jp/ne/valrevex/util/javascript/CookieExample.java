package jp.ne.valrevex.util.javascript;

import java.applet.Applet;

/**
 * Reads the page's cookies, applies each argument in order
 * ( "-name" removes that cookie, anything else is a cookie string ),
 * writes them, and prints what was written and what the page then holds.
 */
public final class CookieExample
{
    /**
     * The page is kept per applet, so a second CookieManager on the same applet reads back what
     * the first one wrote.
     */
    public static void main( final String[] args )
    {
        Applet applet = new Applet();
        CookieManager manager = new CookieManager( applet );
        Cookie cookie = manager.getCookie();
        for( int i = 0; i < args.length; i++ )
        {
            // An argument such as "-a" drops cookie a.
            if( args[i].startsWith( "-" ) )
            {
                cookie.remove( args[i].substring( 1 ) );
            }
            else
            {
                cookie.set( args[i] );
            }
        }
        manager.setCookie( cookie );
        System.out.println( "written: " + cookie );
        System.out.println( "page:    " + new CookieManager( applet ).getCookie() );
    }
}
