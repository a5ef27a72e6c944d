/*
 * Stand-in for the browser's LiveConnect bridge netscape.javascript.JSObject,
 * which came with the browser's Java plug-in. Each applet gets one page:
 * its window, the window's "document", and the document's "cookie", which
 * behaves as a browser's document.cookie (the only member that is set).
 */
package netscape.javascript;

import java.applet.Applet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class JSObject
{
    private static Map windows_ = new HashMap();
    
    private JSObject document_;
    private Map cookies_ = new LinkedHashMap();
    
    public static synchronized JSObject getWindow( final Applet applet )
    {
        JSObject window = (JSObject)windows_.get( applet );
        if( window == null )
        {
            window = new JSObject();
            window.document_ = new JSObject();
            windows_.put( applet, window );
        }
        return window;
    }
    
    public synchronized Object getMember( final String name )
    {
        // In this stub any name other than document gives the joined cookie string, on the window
        // too, unlike the real bridge, which returns that named member.
        if( "document".equals( name ) )
        {
            return document_;
        }
        StringBuffer buf = new StringBuffer();
        for( Iterator itr = cookies_.entrySet().iterator(); itr.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)itr.next();
            if( 0 != buf.length() )
            {
                buf.append( "; " );
            }
            buf.append( entry.getKey() ).append( '=' ).append( entry.getValue() );
        }
        return buf.toString();
    }
    
    public synchronized void setMember( final String name, final Object value )
    {
        // In this stub the name is ignored, so every call writes a cookie, unlike the real bridge,
        // which sets the named member.
        String[] pieces = value.toString().split( ";[ ]*" );
        int eq = pieces[0].indexOf( '=' );
        String key = pieces[0].substring( 0, eq );
        cookies_.put( key, pieces[0].substring( eq + 1 ) );
        for( int i = 1; i < pieces.length; i++ )
        {
            if( pieces[i].startsWith( "expires=" ) && isPast( pieces[i].substring( 8 ) ) )
            {
                cookies_.remove( key );
            }
        }
    }
    
    private static boolean isPast( final String expires )
    {
        SimpleDateFormat format = new SimpleDateFormat( "EEE, d-MMM-yyyy HH:mm:ss 'GMT'", Locale.US );
        format.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        try
        {
            return format.parse( expires ).before( new Date() );
        }
        catch( ParseException e )
        {
            return false;
        }
    }
}
