#!/usr/bin/env bash
# The chat tests' XMPP server: Debian's prosody on 127.0.0.1:5222, virtual host xmpp.example (the
# app's XMPP domain) with its MUC component, the MUC component the communities name
# (muc.chat.example), the groups' MUC Light service under the name the group code builds
# (muclight.xmpp-host.example, served by stubs/prosody/mod_muclight_standin.lua), a self-signed
# certificate, and the test users, who log in with the app's password. Messages for a user who is
# unavailable (the app in the background) are kept and handed over when the user is available
# again. The tests' JVM trusts the certificate through the trust store written here (pom.xml,
# surefire's javax.net.ssl.trustStore); the app itself trusts nothing new.
set -euo pipefail
DIR=/etc/prosody/citizenchat
PLUGINS=$(cd "$(dirname "$0")/../stubs/prosody" && pwd)
CFG=$DIR/prosody.cfg.lua
PASSWORD=YOUR_XMPP_PASSWORD
USERS="1001 1002"

if ! command -v prosodyctl >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq prosody >/dev/null
fi
mkdir -p $DIR /var/lib/prosody/citizenchat
if [ ! -f $DIR/xmpp.example.crt ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=xmpp.example \
    -addext "subjectAltName=DNS:xmpp.example,DNS:muc.xmpp.example" \
    -keyout $DIR/xmpp.example.key -out $DIR/xmpp.example.crt 2>/dev/null
  rm -f $DIR/truststore.p12
  keytool -importcert -noprompt -alias xmpp.example -file $DIR/xmpp.example.crt \
    -keystore $DIR/truststore.p12 -storetype PKCS12 -storepass changeit >/dev/null
fi
chown -R prosody:prosody $DIR /var/lib/prosody/citizenchat
cat > $CFG <<EOF
data_path = "/var/lib/prosody/citizenchat"
plugin_paths = { "$PLUGINS" }
certificates = "$DIR"
pidfile = "/run/prosody/citizenchat.pid"
daemonize = true
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
modules_enabled = { "roster", "saslauth", "tls", "disco", "ping", "carbons", "smacks", "mam",
  "private", "bookmarks", "vcard_legacy", "blocklist", "posix" }
modules_disabled = { "s2s" }
authentication = "internal_plain"
c2s_require_encryption = true
log = { info = "/var/log/prosody/citizenchat.log" }
VirtualHost "xmpp.example"
  ssl = { certificate = "$DIR/xmpp.example.crt", key = "$DIR/xmpp.example.key" }
Component "muc.xmpp.example" "muc"
  modules_enabled = { "muc_mam" }
Component "muc.chat.example" "muc"
  modules_enabled = { "muc_mam" }
Component "muclight.xmpp-host.example" "muclight_standin"
EOF
mkdir -p /run/prosody /var/log/prosody && chown prosody:prosody /run/prosody /var/log/prosody
for user in $USERS; do
  prosodyctl --config $CFG register "$user" xmpp.example "$PASSWORD"
done
if prosodyctl --config $CFG status >/dev/null 2>&1; then
  prosodyctl --config $CFG stop
fi
# prosodyctl may report a start it cannot confirm (an empty pid file) as a failure; the port decides.
prosodyctl --config $CFG start || true
for i in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && exit 0
  sleep 0.2
done
echo "prosody did not start; see /var/log/prosody/citizenchat.log" >&2
exit 1
