// Local stand-in Parse backend for EnjoyLife (com.mivozo.enjoylife) development and tests.
// Not the production server: parse-server 7 on a local PostgreSQL, files on local disk,
// live queries on the same HTTP server, cloud functions from ./cloud/main.js.
// Usually started through ./start.sh and stopped through ./stop.sh.
const fs = require('fs');
const path = require('path');

// Run from data/: the fs files adapter writes to ./files and parse-server logs to ./logs,
// both relative to the working directory (the logger is set up when parse-server is loaded).
const dataDir = path.join(__dirname, 'data');
fs.mkdirSync(path.join(dataDir, 'files'), { recursive: true });
process.chdir(dataDir);

const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const host = '127.0.0.1';
const port = Number(process.env.PARSE_PORT || 1337);
const mountPath = '/parse';
const serverURL = `http://${host}:${port}${mountPath}`;

const config = {
  appName: 'EnjoyLife',
  appId: process.env.PARSE_APP_ID || 'enjoylife',
  masterKey: process.env.PARSE_MASTER_KEY || 'enjoylife-local-master-key',
  clientKey: process.env.PARSE_CLIENT_KEY || undefined,
  databaseURI: process.env.PARSE_DATABASE_URI || 'postgres://enjoylife:enjoylife@localhost:5432/enjoylife',
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  filesAdapter: new FSFilesAdapter(),
  emailAdapter: require('./mail-adapter'),
  auth: { facebook: { module: require('./facebook-auth') } },
  allowClientClassCreation: true,
  // parse-server 7 makes new users private by default; the app reads other users (profiles,
  // streamers, followers), so keep the older behaviour of publicly readable users.
  enforcePrivateUsers: false,
  // Only the user reads their own wallet PIN hash (and a PIN kept in plain form from before).
  protectedFields: { _User: { '*': ['email', 'pinCode', 'pinHash'] } },
  serverURL,
  publicServerURL: serverURL,
  host,
  port,
  mountPath,
  startLiveQueryServer: true,
  liveQuery: {
    classNames: ['BroadCast', 'StreamViewers', 'pk_host', '_User', 'StreamingGift',
      'pkStreamingGift', 'Comments_v1', 'Message', 'Friends'],
  },
};

ParseServer.startApp(config).then(
  () => {
    console.log(`parse-server ready on ${serverURL} (appId ${config.appId})`);
    // parse-server's own SIGTERM/SIGINT handler closes the HTTP server, but the live query
    // server keeps the process alive; exit after it has run.
    process.on('SIGTERM', () => process.exit(0));
    process.on('SIGINT', () => process.exit(0));
  },
  err => {
    console.error('parse-server failed to start:', err);
    process.exit(1);
  }
);
