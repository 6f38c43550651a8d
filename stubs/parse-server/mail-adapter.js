// Stand-in for a mail service (parse-server email adapter): no mail leaves this machine. Each
// mail the server asks to send is appended as one JSON line to data/mail.log, where a developer
// or a test can read it (password reset links, verification mails).
const fs = require('fs');
const path = require('path');

const logFile = path.join(__dirname, 'data', 'mail.log');

module.exports = {
  sendMail({ to, subject, text }) {
    fs.appendFileSync(logFile, JSON.stringify({ to, subject, text, at: new Date().toISOString() }) + '\n');
    return Promise.resolve();
  },
};
