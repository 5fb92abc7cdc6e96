-- Stand-in for the GIS server's push of its report settings: once a client has bound its resource, an
-- IQ set with the "query" of the http://td-tech/nmr/moc namespace (what com.syvivel.xmpplib.XmppAccount's
-- iqHandler reads) carries gis_report from the config. Until the client has its handler in place it
-- answers with an error: the push is then repeated each second, a few times.
local st = require "util.stanza";
local new_id = require "util.id".short;

local report = module:get_option("gis_report", {});

local function push(_, session, tries)
	if not session.full_jid or tries == 0 then return; end
	local iq = st.iq({ type = "set", from = module.host, to = session.full_jid, id = new_id() })
		:tag("query", { xmlns = "http://td-tech/nmr/moc" }):tag("moc", report);
	module:send_iq(iq, nil, 10):catch(function ()
		module:add_timer(1, push, session, tries - 1);
	end);
end

module:hook("resource-bind", function (event)
	module:add_timer(0, push, event.session, 10);
end);
