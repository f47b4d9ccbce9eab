/*
 * Builds the SQL that reads WEBALARME_BUFFER rows after a given id, at most 100 per call, and
 * deletes a list of ids joined into an IN clause.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

import java.util.List;

public class BufferSQL 
{
	public static final String GET_BUFFER = "SELECT TOP 100 * FROM WEBALARME_BUFFER WHERE CD_WEBALARME_BUFFER > ? ORDER BY CD_WEBALARME_BUFFER";
	
	public static final String montarSQLExcluirBuffer(List<Long> ids)
	{
		return "DELETE FROM WEBALARME_BUFFER WHERE CD_WEBALARME_BUFFER IN (" + BufferSQL.getIds( ids ) + ")";
	}
	
	public static String getIds( List<Long> ids )
	{
		String s = "";
		
		if( ids.size() > 0 )
		{
			for( Long id : ids )
			{
				s += id + ",";
			}
			
			// Drops the trailing comma, so [5, 9] gives "5,9"; an empty list skips the loop and
			// yields no ids.
			s = s.substring( 0, s.length() - 1 );
		}
		
		return s;
	}
}
