-- Stand-in for a MUC Light service (urn:xmpp:muclight:0, as Smack 4.3's MultiUserChatLight speaks it), which no Debian prosody package provides: the part the app's groups use.
-- Loaded as a component (.ci/xmpp.sh): Component "muclight.xmpp-host.example" "muclight_standin".
-- Rooms are room@component and live as long as the server runs; members are bare JIDs. Served:
-- room creation (the creator is owner, the listed occupants are members); info, affiliations and
-- configuration queries; affiliation changes (owners change anyone, a member may only leave);
-- configuration changes and destroy by an owner; disco of the service and of the asker's rooms;
-- groupchat messages from a member, sent on to every member's resources from
-- room/sender-bare-jid (offline members miss them: nothing is archived). Each change is announced
-- to the members it concerns with the protocol's <x/> notifications.

local st = require "util.stanza";
local jid = require "util.jid";
local new_id = require "util.id".medium;

local NS = "urn:xmpp:muclight:0";
local rooms = {};

local function get_room(node)
	return rooms[node];
end

local function save_room(node, room)
	rooms[node] = room;
end

local function users_into(parent, affiliations)
	for user, affiliation in pairs(affiliations) do
		parent:tag("user", { affiliation = affiliation }):text(user):up();
	end
	return parent;
end

local function config_into(parent, config)
	for key, value in pairs(config) do
		parent:tag(key):text(value):up();
	end
	return parent;
end

-- Prosody turns away groupchat messages to a bare JID, so each goes to the member's resources.
local function deliver(stanza, user)
	local sessions = prosody.bare_sessions[user];
	for _, session in pairs(sessions and sessions.sessions or {}) do
		local copy = st.clone(stanza);
		copy.attr.to = session.full_jid;
		module:send(copy);
	end
end

-- Sends <message type="groupchat" from="room"> with the child x to each of the bare JIDs.
local function notify(room_jid, to_users, x)
	for user in pairs(to_users) do
		deliver(st.message({ from = room_jid, type = "groupchat", id = new_id() }):add_child(x):tag("body"):up(), user);
	end
end

local function announce_affiliations(room_jid, room, changed, prev_version, old_members)
	-- Members who stay get the changes; new members get the whole list; removed ones learn
	-- that they are out.
	for user in pairs(room.affiliations) do
		local x = st.stanza("x", { xmlns = NS.."#affiliations" });
		if old_members[user] then
			x:text_tag("prev-version", prev_version):text_tag("version", room.version);
			users_into(x, changed);
		else
			x:text_tag("version", room.version);
			users_into(x, room.affiliations);
		end
		notify(room_jid, { [user] = true }, x);
	end
	for user, affiliation in pairs(changed) do
		if affiliation == "none" then
			notify(room_jid, { [user] = true },
				st.stanza("x", { xmlns = NS.."#affiliations" }):tag("user", { affiliation = "none" }):text(user):up());
		end
	end
end

local function owner_count(affiliations)
	local count, first = 0, nil;
	for user, affiliation in pairs(affiliations) do
		if affiliation == "owner" then count = count + 1; end
		first = first or user;
	end
	return count, first;
end

local handlers = {};

handlers["get#info"] = function(room, query)
	local reply = st.stanza("query", { xmlns = NS.."#info" }):text_tag("version", room.version);
	config_into(reply:tag("configuration"), room.config):up();
	users_into(reply:tag("occupants"), room.affiliations):up();
	return reply;
end

handlers["get#affiliations"] = function(room)
	return users_into(st.stanza("query", { xmlns = NS.."#affiliations" }):text_tag("version", room.version), room.affiliations);
end

handlers["get#configuration"] = function(room)
	return config_into(st.stanza("query", { xmlns = NS.."#configuration" }):text_tag("version", room.version), room.config);
end

handlers["set#affiliations"] = function(room, query, sender, room_jid, node)
	local changed, old_members = {}, {};
	for user in pairs(room.affiliations) do old_members[user] = true; end
	for user_tag in query:childtags("user") do
		local user, affiliation = jid.bare(user_tag:get_text()), user_tag.attr.affiliation;
		if room.affiliations[sender] ~= "owner" and not (user == sender and affiliation == "none") then
			return nil, "auth", "forbidden";
		end
		if affiliation ~= "owner" and affiliation ~= "member" and affiliation ~= "none" then
			return nil, "modify", "bad-request";
		end
		if (room.affiliations[user] or "none") ~= affiliation then
			changed[user] = affiliation;
			room.affiliations[user] = affiliation ~= "none" and affiliation or nil;
		end
	end
	if next(room.affiliations) == nil then
		save_room(node, nil);
		return st.stanza("query", { xmlns = NS.."#affiliations" });
	end
	local owners, first = owner_count(room.affiliations);
	if owners == 0 then
		room.affiliations[first] = "owner";
		changed[first] = "owner";
	end
	if next(changed) ~= nil then
		local prev_version = room.version;
		room.version = new_id();
		save_room(node, room);
		announce_affiliations(room_jid, room, changed, prev_version, old_members);
	end
	return st.stanza("query", { xmlns = NS.."#affiliations" });
end

handlers["set#configuration"] = function(room, query, sender, room_jid, node)
	if room.affiliations[sender] ~= "owner" then
		return nil, "auth", "forbidden";
	end
	local prev_version = room.version;
	room.version = new_id();
	local x = st.stanza("x", { xmlns = NS.."#configuration" })
		:text_tag("prev-version", prev_version):text_tag("version", room.version);
	for tag in query:childtags() do
		if tag.name ~= "version" then
			room.config[tag.name] = tag:get_text() or "";
			x:text_tag(tag.name, room.config[tag.name]);
		end
	end
	save_room(node, room);
	notify(room_jid, room.affiliations, x);
	return st.stanza("query", { xmlns = NS.."#configuration" });
end

handlers["set#destroy"] = function(room, query, sender, room_jid, node)
	if room.affiliations[sender] ~= "owner" then
		return nil, "auth", "forbidden";
	end
	save_room(node, nil);
	notify(room_jid, room.affiliations, st.stanza("x", { xmlns = NS.."#destroy" }));
	return nil;
end

local function create_room(node, query, sender, room_jid)
	if get_room(node) then
		return nil, "cancel", "conflict";
	end
	local room = { config = {}, affiliations = { [sender] = "owner" }, version = new_id() };
	local configuration = query:get_child("configuration");
	if configuration then
		for tag in configuration:childtags() do
			room.config[tag.name] = tag:get_text() or "";
		end
	end
	room.config.roomname = room.config.roomname or "Untitled";
	room.config.subject = room.config.subject or "";
	local occupants = query:get_child("occupants");
	if occupants then
		for user_tag in occupants:childtags("user") do
			local user = jid.bare(user_tag:get_text());
			if user and user ~= sender then
				room.affiliations[user] = "member";
			end
		end
	end
	save_room(node, room);
	for user in pairs(room.affiliations) do
		notify(room_jid, { [user] = true },
			users_into(st.stanza("x", { xmlns = NS.."#affiliations" }):text_tag("version", room.version), room.affiliations));
	end
	return st.stanza("query", { xmlns = NS.."#create" });
end

module:hook("iq/bare", function(event)
	local origin, stanza = event.origin, event.stanza;
	local query = stanza.tags[1];
	if stanza.attr.type ~= "get" and stanza.attr.type ~= "set" then
		return true;
	end
	local node = jid.split(stanza.attr.to);
	local room_jid = jid.bare(stanza.attr.to);
	local sender = jid.bare(stanza.attr.from);
	local xmlns = query and query.attr.xmlns or "";
	local reply, error_type, condition;
	if stanza.attr.type == "set" and xmlns == NS.."#create" then
		reply, error_type, condition = create_room(node, query, sender, room_jid);
	else
		local handler = handlers[stanza.attr.type..(xmlns:match("#%a+$") or "")];
		local room = get_room(node);
		if xmlns:sub(1, #NS + 1) ~= NS.."#" or not handler then
			error_type, condition = "cancel", "feature-not-implemented";
		elseif not room then
			error_type, condition = "cancel", "item-not-found";
		elseif not room.affiliations[sender] then
			error_type, condition = "auth", "forbidden";
		else
			reply, error_type, condition = handler(room, query, sender, room_jid, node);
		end
	end
	if error_type then
		origin.send(st.error_reply(stanza, error_type, condition));
	else
		origin.send(reply and st.reply(stanza):add_child(reply) or st.reply(stanza));
	end
	return true;
end, 10);

module:hook("message/bare", function(event)
	local origin, stanza = event.origin, event.stanza;
	if stanza.attr.type == "error" then
		return true;
	end
	local node = jid.split(stanza.attr.to);
	local room_jid = jid.bare(stanza.attr.to);
	local sender = jid.bare(stanza.attr.from);
	local room = get_room(node);
	if stanza.attr.type ~= "groupchat" then
		origin.send(st.error_reply(stanza, "modify", "bad-request"));
	elseif not room then
		origin.send(st.error_reply(stanza, "cancel", "item-not-found"));
	elseif not room.affiliations[sender] then
		origin.send(st.error_reply(stanza, "auth", "forbidden"));
	else
		local copy = st.clone(stanza);
		copy.attr.from = room_jid.."/"..sender;
		for user in pairs(room.affiliations) do
			deliver(copy, user);
		end
	end
	return true;
end, 10);

-- Presence has no part in MUC Light.
module:hook("presence/bare", function() return true; end, 10);

module:hook("iq/host", function(event)
	local origin, stanza = event.origin, event.stanza;
	local query = stanza.tags[1];
	if stanza.attr.type ~= "get" and stanza.attr.type ~= "set" then
		return true;
	end
	local xmlns = query and query.attr.xmlns;
	local reply = st.reply(stanza);
	if stanza.attr.type == "get" and xmlns == "http://jabber.org/protocol/disco#info" then
		reply:tag("query", { xmlns = xmlns })
			:tag("identity", { category = "conference", type = "text", name = "MUC Light" }):up()
			:tag("feature", { var = NS }):up();
	elseif stanza.attr.type == "get" and xmlns == "http://jabber.org/protocol/disco#items" then
		-- The rooms the asker is a member of.
		local sender = jid.bare(stanza.attr.from);
		reply:tag("query", { xmlns = xmlns });
		for node, room in pairs(rooms) do
			if room.affiliations[sender] then
				reply:tag("item", { jid = node.."@"..module.host, name = room.config.roomname, version = room.version }):up();
			end
		end
	else
		reply = st.error_reply(stanza, "cancel", "feature-not-implemented");
	end
	origin.send(reply);
	return true;
end, 10);
