/*
 * Reads and writes browser cookies from an applet through the page's JavaScript document object,
 * converting between the document.cookie string and Cookie.
 */
package jp.ne.valrevex.util.javascript;

import java.applet.Applet;
import java.util.Iterator;
import java.util.Map;

import netscape.javascript.JSObject;

public final class CookieManager
{
    private Applet applet_;
    private JSObject document_;
    
    public CookieManager( final Applet applet )
    {
        applet_ = applet;
        
        JSObject browser = JSObject.getWindow( applet_ );
        document_ = (JSObject)browser.getMember( "document" );
    }
    
    public void setCookie( final Cookie cookie )
    {
        setCookie( cookie, 3 );
    }
    
    /**
     * Writes each entry to document.cookie separately. Entries without an expiry get expiresYears,
     * which also changes the caller's CookieData, while entries that already carry one, including
     * invalidated ones, keep it.
     */
    public void setCookie( final Cookie cookie, int expiresYears )
    {
        Map dataMap = cookie.getMap();
        for( Iterator itr = dataMap.entrySet().iterator(); itr.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)itr.next();
            CookieData data = (CookieData)entry.getValue();
            if( ! data.isSetExpires() )
            {
                data.setExpires( expiresYears );
            }
            document_.setMember( "cookie", data );
        }
    }
    
    /**
     * Parsed entries carry no expiry, since the parser only stores the name and value.
     */
    public Cookie getCookie()
    { 
        String cookieString = (String)document_.getMember( "cookie" );
        
        Cookie cookie = new Cookie();
        cookie.set( cookieString );
        
        return cookie;
    }
}
