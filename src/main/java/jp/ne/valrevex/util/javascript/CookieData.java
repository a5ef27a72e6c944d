/*
 * Represents one cookie as a name, a value and an optional expiry string, and renders it as
 * "name=value;expires=..." for assignment to document.cookie. The expiry is either given as text
 * or computed from a year offset; a null expiry means none has been set.
 */
package jp.ne.valrevex.util.javascript;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CookieData
{
    private String key_;
    private String value_;
    private String expires_;
    
    public CookieData( final String key, final String value )
    {
        key_ = key;
        value_ = value;
    }
    
    public CookieData( final String key, final String value, final String expires )
    {
        key_ = key;
        value_ = value;
        expires_ = expires;
    }
    
    public CookieData( final String key, final String value, final int expiresYears )
    {
        key_ = key;
        value_ = value;
        setExpires( expiresYears );
    }
    
    public String getKey()
    { 
        return key_;
    }
    
    public void setValue( final String value )
    { 
        value_ = value;
    }
    
    public String getValue()
    {
        return value_;
    }
    
    /**
     * Moves the current date by expiresYears years, keeping the month, day and time of day, then
     * formats it with US English day and month names. For example, 3 adds three years and -1 gives
     * a date one year back.
     */
    public void setExpires( final int expiresYears )
    { 
        Calendar calendar = Calendar.getInstance();
        calendar.set( calendar.get( Calendar.YEAR ) + expiresYears,
                              calendar.get( Calendar.MONTH ),
                              calendar.get( Calendar.DAY_OF_MONTH ) );
        
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat( "EEE, d-MMM-yyyy HH:mm:ss 'GMT'", Locale.US );
        
        expires_ = format.format( date );
    }
    
    public boolean isSetExpires()
    {
        return ( expires_ != null );
    }
    
    /**
     * An expiry one year in the past makes the browser drop the cookie once it is written.
     */
    public void invalidate()
    {
        setExpires( -1 );
    }
    
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append( key_ );
        buf.append( '=' );
        buf.append( value_ );
        
        if( expires_ != null )
        {
            buf.append( ";expires=" );
            buf.append( expires_ );
        }
        
        return buf.toString();
    }
}
