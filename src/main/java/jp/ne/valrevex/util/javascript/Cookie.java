/*
 * Keeps cookie entries as CookieData keyed by name, filled by parsing a browser cookie string or
 * by set calls; getMap hands out the live map, which CookieManager iterates and mutates.
 */
package jp.ne.valrevex.util.javascript;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Cookie
{
    private HashMap data_ = new HashMap();
    
    public Cookie(){}
    
    public Map getMap()
    { 
        return data_;
    }
    
    /**
     * Splits at each semicolon plus any following spaces, then splits each piece at its first "=":
     * "a=1; b=x=y; c" stores a as "1" and b as "x=y" and skips c. A repeated name keeps the later
     * value.
     */
    public void set( final String cookie )
    {
        String[] data = cookie.split( ";[ ]*" );
        for( int i = 0; i < data.length; i++ )
        {
            String[] tokens = data[i].split( "=", 2 );
            if( tokens.length == 2 )
            {
                data_.put( tokens[0],
                    new CookieData( tokens[0],
                                    tokens[1] )
                );
            }
        }
    }
    
    public void set( final String key, final String value )
    {
        data_.put( key, new CookieData( key, value ) );
    }
    
    public void set( final String key, final String value, final int expiresYears )
    {
        data_.put( key, new CookieData( key, value, expiresYears ) );
    }
    
    public CookieData get( final String key )
    {
        return (CookieData)data_.get( key );
    }
    
    /**
     * Only marks the entry expired; it stays in the map, so a later write sends it with a past
     * expiry.
     */
    public void remove( final String key )
    {
        CookieData data = get( key );
        if( data != null )
        {
            data.invalidate();
        }
    }
    
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        for( Iterator itr = data_.entrySet().iterator(); itr.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)itr.next();
            if( 0 != buf.length() )
            {
                buf.append( ", ");
            }
            buf.append( entry.getValue() );
        }
        return buf.toString();
    }
}
